/*
 * Keeps the music detail screen's views in step with ten LiveData fields on a MusicDetailFragment,
 * and routes eight click sources back into that fragment's playback state. Each LiveData change
 * sets one bit in mDirtyFlags through onFieldChange. executeBindings then takes and clears the
 * bits under the monitor, re-reads only the matching LiveData, registers it again and writes the
 * affected views. setFragment sets a bit that is part of every LiveData mask, so swapping the
 * fragment refreshes all of them. Clicks arrive through ClickHandler instances built with an id,
 * and onClick acts on the fragment's track list, current index and dialogs, which in turn change
 * the LiveData that drive the next bind.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.data.BarsData;
import com.almefen.spliter.ai.data.MusicData;
import com.almefen.spliter.ai.fragment.MusicDetailFragment;
import com.almefen.spliter.ai.view.ProgressSeekView;
import com.almefen.spliter.ai.view.SliderView;

import ui.BindingAdapters;
import callback.ClickHandler;
import app.mixer.ShareFileHandler;
import app.mixer.LoadingDialogFragment;
import app.mixer.MixerPickerDialog;
import app.mixer.MusicCancelDialog;
import app.mixer.ObserveTitleAction;
import player.BarTrack;
import app.viewmodel.ExportMixJob;
import app.viewmodel.MainActivityViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.ViewModelKt;

/**
 * 音频详细页布局绑定类.
 */
public final class MusicDetailBinding
        extends AbstractMusicDetailBinding
        implements
        ClickHandler.Listener {

    /**
     * Maps layout view ids to fixed slots 21 to 28 of the bindings array; these views carry no
     * bound values, but the private constructor still reads them from exactly those slots, so the
     * table and the casts must agree.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 21);
        sViewsWithIds.put(R.id.bg, 22);
        sViewsWithIds.put(R.id.slider1, 23);
        sViewsWithIds.put(R.id.slider2, 24);
        sViewsWithIds.put(R.id.slider3, 25);
        sViewsWithIds.put(R.id.slider4, 26);
        sViewsWithIds.put(R.id.slider5, 27);
        sViewsWithIds.put(R.id.seek, 28);
    }

    public final LinearLayout mainLayout;

    public final ImageView musicIcon;

    public final ImageButton btnMusicInfo;

    public final TextView nameText;

    public final TextView tipText;

    public final TextView statusText;

    public final TextView timeText;

    /**
     * Carries handler 4, which steps back to the previous song or, at the first song, rewinds and
     * restarts its tracks.
     */
    public final ImageButton btnPlay;

    /**
     * Carries handler 5, which toggles play and pause; its background is also switched between
     * stop_btn and play_btn from isPlaying.
     */
    public final ImageButton btnStop;

    /**
     * Carries handler 6, which advances to the next song unless the last one is already showing.
     */
    public final ImageButton btnBack;

    /**
     * Displays bpmText and carries handler 7, which opens MixerPickerDialog with first argument 0.
     */
    public final TextView piano;

    public final ImageButton btnExport;

    /**
     * Displays pitchText and carries handler 8, which opens MixerPickerDialog with first argument
     * 1.
     */
    public final TextView btnSettings;

    public final ImageView soundIcon;

    public final LinearLayout soundPanel;

    public final ImageView guitarIcon;

    public final LinearLayout guitarPanel;

    public final ImageView drumIcon;

    public final LinearLayout drumPanel;

    public final ImageView pianoIcon;

    public final ClickHandler backClickListener;

    public final ClickHandler mainClickListener;

    public final ClickHandler settingsClickListener;

    public final ClickHandler infoClickListener;

    public final ClickHandler exportClickListener;

    public final ClickHandler bpmClickListener;

    public final ClickHandler playClickListener;

    public final ClickHandler stopClickListener;

    /**
     * Dirty bits 1 to 512 (bits 0 to 9) each stand for one fragment LiveData, in the same order as
     * the localFieldId passed to updateLiveDataRegistration and onFieldChange. 1024 marks a new fragment and
     * 2048 a full first bind. Reads and writes happen under this object's monitor. The -1 start
     * value is replaced in the constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * Delegates to the private constructor, which indexes the resulting array up to slot 28.
     */
    public MusicDetailBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.P(root, 29, sViewsWithIds)
        );
    }

    /**
     * Casts each slot to its view type: slot 0 is the scroll view, 28 the seek view and 23 to 27
     * the five sliders, all handed to the base class, while slots 1 to 20 become the fields below.
     */
    private MusicDetailBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (ScrollView) bindings[0],
                (ProgressSeekView) bindings[28],
                (SliderView) bindings[23],
                (SliderView) bindings[24],
                (SliderView) bindings[25],
                (SliderView) bindings[26],
                (SliderView) bindings[27]
        );

        ImageView bg = (ImageView) bindings[22];

        LinearLayout top = (LinearLayout) bindings[21];

        // Each bound view has its tag cleared after lookup, so only the root keeps a tag.
        scrollView.setTag(null);

        mainLayout = (LinearLayout) bindings[1];
        mainLayout.setTag(null);

        musicIcon = (ImageView) bindings[10];
        musicIcon.setTag(null);

        btnMusicInfo = (ImageButton) bindings[11];
        btnMusicInfo.setTag(null);

        nameText = (TextView) bindings[12];
        nameText.setTag(null);

        tipText = (TextView) bindings[13];
        tipText.setTag(null);

        statusText = (TextView) bindings[14];
        statusText.setTag(null);

        timeText = (TextView) bindings[15];
        timeText.setTag(null);

        btnPlay = (ImageButton) bindings[16];
        btnPlay.setTag(null);

        btnStop = (ImageButton) bindings[17];
        btnStop.setTag(null);

        btnBack = (ImageButton) bindings[18];
        btnBack.setTag(null);

        piano = (TextView) bindings[19];
        piano.setTag(null);

        btnExport = (ImageButton) bindings[2];
        btnExport.setTag(null);

        btnSettings = (TextView) bindings[20];
        btnSettings.setTag(null);

        soundIcon = (ImageView) bindings[3];
        soundIcon.setTag(null);

        soundPanel = (LinearLayout) bindings[4];
        soundPanel.setTag(null);

        guitarIcon = (ImageView) bindings[5];
        guitarIcon.setTag(null);

        guitarPanel = (LinearLayout) bindings[6];
        guitarPanel.setTag(null);

        drumIcon = (ImageView) bindings[7];
        drumIcon.setTag(null);

        drumPanel = (LinearLayout) bindings[8];
        drumPanel.setTag(null);

        pianoIcon = (ImageView) bindings[9];
        pianoIcon.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can reach the binding.
        root.setTag(R.id.dataBinding, this);

        // Each handler carries this binding and an id; onClick switches on that id, so ids 1 to 8
        // must stay distinct and match the cases in onClick.
        backClickListener = new ClickHandler(this, 6);

        mainClickListener = new ClickHandler(this, 1);

        settingsClickListener = new ClickHandler(this, 7);

        infoClickListener = new ClickHandler(this, 3);

        exportClickListener = new ClickHandler(this, 2);

        bpmClickListener = new ClickHandler(this, 8);

        playClickListener = new ClickHandler(this, 4);

        stopClickListener = new ClickHandler(this, 5);

        // Setting only 2048 is enough for the first pass, because 2048 is part of every mask
        // tested in executeBindings: all ten LiveData are read and registered and all click
        // listeners are attached.
        synchronized (this) {
            // 初始化视图绑定的标记
            this.mDirtyFlags = 2048L;
        }

        // Schedules the first executeBindings pass instead of running it inside the constructor.
        requestRebind();
    }

    /**
     * Copies and resets the dirty bits under the monitor, so a change that arrives mid-bind sets
     * fresh bits for a later pass instead of being lost. Each block then tests its own mask, made
     * of 2048 (first bind), 1024 (new fragment) and its LiveData bit. For example, a change to
     * isPlaying sets 8; 8 & 3080 is 8, so the play-state block runs, while 8 & 2048 is 0, so the
     * click listeners are left as they are.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // 获取标记
            dirtyFlags = mDirtyFlags;
            // 重设标记
            mDirtyFlags = 0;
        }

        // Reads the fragment once into a local, so every block in this pass works on the same
        // instance even if setFragment runs meanwhile.
        MusicDetailFragment fragment = this.fragment;

        MutableLiveData<Boolean> track5Enabled = null;
        Boolean track5EnabledValue = null;
        boolean track5EnabledBoolean = false;
        Drawable musicIconDrawable = null;

        MutableLiveData<Boolean> track3Enabled = null;
        Boolean track3EnabledValue = null;
        boolean track3EnabledBoolean = false;
        Drawable drumIconDrawable = null;

        MutableLiveData<Boolean> track1Enabled = null;
        Boolean track1EnabledValue = null;
        boolean track1EnabledBoolean = false;
        Drawable soundIconDrawable = null;

        MutableLiveData<Boolean> isPlaying = null;
        Boolean isPlayingValue = null;
        boolean isPlayingBoolean = false;
        Drawable playButtonDrawable = null;

        MutableLiveData<String> pitchText = null;
        String pitchTextValue = null;

        MutableLiveData<String> nowTimeText = null;
        String nowTimeTextValue = null;

        MutableLiveData<Boolean> track4Enabled = null;
        Boolean track4EnabledValue = null;
        boolean track4EnabledBoolean = false;
        Drawable pianoIconDrawable = null;

        MutableLiveData<Boolean> track2Enabled = null;
        Boolean track2EnabledValue = null;
        boolean track2EnabledBoolean = false;
        Drawable guitarIconDrawable = null;

        MutableLiveData<MusicData> musicDataLive = null;
        MusicData musicDataValue = null;
        String musicDataGetTip = null;
        String musicDataGetTimeStr = null;
        String musicDataGetName = null;
        int musicDataGetTypeInt = 0;
        boolean isTypeZero = false;
        boolean isNotTypeTwo = false;

        MutableLiveData<String> bpmText = null;
        String bpmTextValue = null;

        // 4095 covers bits 0 to 11, so this outer test passes whenever any LiveData, the fragment
        // or the first-bind bit is dirty.
        if ((dirtyFlags & 4095L) != 0L) {

            // 3073 is 2048 + 1024 + 1: first bind, new fragment or a track5Enabled change.
            if ((dirtyFlags & 3073L) != 0L) {

                // With no fragment the LiveData stays null but is still passed to
                // updateLiveDataRegistration under slot 0, the same slot onFieldChange maps back
                // to track5Enabled.
                if (fragment != null) {
                    // 读取FRAGMENT类中的TRACK5ENABLED
                    track5Enabled = fragment.track5Enabled;
                }
                // 注册 LiveData 观察
                updateLiveDataRegistration(0, track5Enabled);

                if (track5Enabled != null) {
                    // 读取TRACK5ENABLED.getValue()中数据
                    track5EnabledValue = track5Enabled.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing fragment or an unset
                // value selects music_no_icon.
                track5EnabledBoolean = ViewDataBinding.safeUnbox(track5EnabledValue);
                if ((dirtyFlags & 3073L) != 0L) {
                    if (track5EnabledBoolean) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                if (track5EnabledBoolean) {
                    // 加载图标
                    musicIconDrawable = AppCompatResources.getDrawable(
                            musicIcon.getContext(),
                            R.drawable.music_icon);
                } else {
                    musicIconDrawable = AppCompatResources.getDrawable(
                            musicIcon.getContext(),
                            R.drawable.music_no_icon);
                }
            }

            // 3074 is 2048 + 1024 + 2, the track3Enabled bit in slot 1; its value picks drum_icon
            // or drum_no_icon.
            if ((dirtyFlags & 3074L) != 0L) {

                if (fragment != null) {
                    // 读取FRAGMENT类中的TRACK3ENABLED
                    track3Enabled = fragment.track3Enabled;
                }
                // 注册 LiveData 观察
                updateLiveDataRegistration(1, track3Enabled);

                if (track3Enabled != null) {
                    // 读取TRACK3ENABLED.getValue()中数据
                    track3EnabledValue = track3Enabled.getValue();
                }

                track3EnabledBoolean = ViewDataBinding.safeUnbox(track3EnabledValue);
                if ((dirtyFlags & 3074L) != 0L) {
                    if (track3EnabledBoolean) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }

                if (track3EnabledBoolean) {
                    // 加载图标
                    drumIconDrawable = AppCompatResources.getDrawable(
                            drumIcon.getContext(),
                            R.drawable.drum_icon);
                } else {
                    drumIconDrawable = AppCompatResources.getDrawable(
                            drumIcon.getContext(),
                            R.drawable.drum_no_icon);
                }
            }

            // 3076 adds bit 4 for track1Enabled in slot 2, which picks the sound icon.
            if ((dirtyFlags & 3076L) != 0L) {

                if (fragment != null) {
                    // 读取FRAGMENT类中的TRACK1ENABLED
                    track1Enabled = fragment.track1Enabled;
                }
                // 注册 LiveData 观察
                updateLiveDataRegistration(2, track1Enabled);

                if (track1Enabled != null) {
                    // 读取TRACK1ENABLED.getValue()中数据
                    track1EnabledValue = track1Enabled.getValue();
                }

                track1EnabledBoolean = ViewDataBinding.safeUnbox(track1EnabledValue);
                if ((dirtyFlags & 3076L) != 0L) {
                    if (track1EnabledBoolean) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }

                if (track1EnabledBoolean) {
                    // 加载图标
                    soundIconDrawable = AppCompatResources.getDrawable(
                            soundIcon.getContext(),
                            R.drawable.sound_icon);
                } else {
                    soundIconDrawable = AppCompatResources.getDrawable(
                            soundIcon.getContext(),
                            R.drawable.sound_no_icon);
                }
            }

            // 3080 adds bit 8 for isPlaying in slot 3; true picks stop_btn, false or null picks
            // play_btn, and the result is applied as btnStop's background rather than its image.
            if ((dirtyFlags & 3080L) != 0L) {

                if (fragment != null) {
                    // 读取FRAGMENT类中的ISPLAYING
                    isPlaying = fragment.isPlaying;
                }
                // 注册 LiveData 观察
                updateLiveDataRegistration(3, isPlaying);

                if (isPlaying != null) {
                    // 读取ISPLAYING.getValue()中数据
                    isPlayingValue = isPlaying.getValue();
                }

                isPlayingBoolean = ViewDataBinding.safeUnbox(isPlayingValue);
                if ((dirtyFlags & 3080L) != 0L) {
                    if (isPlayingBoolean) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                if (isPlayingBoolean) {
                    // 加载图标
                    playButtonDrawable = AppCompatResources.getDrawable(
                            btnStop.getContext(),
                            R.drawable.stop_btn);
                } else {
                    playButtonDrawable = AppCompatResources.getDrawable(
                            btnStop.getContext(),
                            R.drawable.play_btn);
                }
            }

            // 3088 adds bit 16 for pitchText in slot 4; the string is passed through unchanged and
            // shown in btnSettings.
            if ((dirtyFlags & 3088L) != 0L) {

                if (fragment != null) {
                    // 读取FRAGMENT类中的PITCHTEXT
                    pitchText = fragment.pitchText;
                }
                // 注册 LiveData 观察
                updateLiveDataRegistration(4, pitchText);

                if (pitchText != null) {
                    // 读取PITCHTEXT.getValue()中数据
                    pitchTextValue = pitchText.getValue();
                }
            }

            // 3104 adds bit 32 for nowTimeText in slot 5, shown in statusText.
            if ((dirtyFlags & 3104L) != 0L) {

                if (fragment != null) {
                    // 读取FRAGMENT类中的NOWTIMETEXT
                    nowTimeText = fragment.nowTimeText;
                }
                // 注册 LiveData 观察
                updateLiveDataRegistration(5, nowTimeText);

                if (nowTimeText != null) {
                    // 读取NOWTIMETEXT.getValue()中数据
                    nowTimeTextValue = nowTimeText.getValue();
                }
            }

            // 3136 adds bit 64 for track4Enabled in slot 6, which picks the piano icon.
            if ((dirtyFlags & 3136L) != 0L) {

                if (fragment != null) {
                    // 读取FRAGMENT类中的TRACK4ENABLED
                    track4Enabled = fragment.track4Enabled;
                }
                // 注册 LiveData 观察
                updateLiveDataRegistration(6, track4Enabled);

                if (track4Enabled != null) {
                    // 读取TRACK4ENABLED.getValue()中数据
                    track4EnabledValue = track4Enabled.getValue();
                }

                track4EnabledBoolean = ViewDataBinding.safeUnbox(track4EnabledValue);
                if ((dirtyFlags & 3136L) != 0L) {
                    if (track4EnabledBoolean) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }

                if (track4EnabledBoolean) {
                    // 加载图标
                    pianoIconDrawable = AppCompatResources.getDrawable(
                            pianoIcon.getContext(),
                            R.drawable.piano_icon);
                } else {
                    pianoIconDrawable = AppCompatResources.getDrawable(
                            pianoIcon.getContext(),
                            R.drawable.piano_no_icon);
                }
            }

            // 3200 adds bit 128 for track2Enabled in slot 7, which picks the guitar icon.
            if ((dirtyFlags & 3200L) != 0L) {

                if (fragment != null) {
                    // 读取FRAGMENT类中的TRACK2ENABLED
                    track2Enabled = fragment.track2Enabled;
                }
                // 注册 LiveData 观察
                updateLiveDataRegistration(7, track2Enabled);

                if (track2Enabled != null) {
                    // 读取TRACK2ENABLED.getValue()中数据
                    track2EnabledValue = track2Enabled.getValue();
                }

                track2EnabledBoolean = ViewDataBinding.safeUnbox(track2EnabledValue);
                if ((dirtyFlags & 3200L) != 0L) {
                    if (track2EnabledBoolean) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }

                if (track2EnabledBoolean) {
                    // 加载图标
                    guitarIconDrawable = AppCompatResources.getDrawable(
                            guitarIcon.getContext(),
                            R.drawable.guitar_icon);
                } else {
                    guitarIconDrawable = AppCompatResources.getDrawable(
                            guitarIcon.getContext(),
                            R.drawable.guitar_no_icon);
                }
            }

            // 3328 adds bit 256 for musicData in slot 8; one value feeds three texts and three
            // panel flags, so they always change together.
            if ((dirtyFlags & 3328L) != 0L) {

                if (fragment != null) {
                    // 读取FRAGMENT类中的MUSICDATA
                    musicDataLive = fragment.musicData;
                }
                // 注册 LiveData 观察
                updateLiveDataRegistration(8, musicDataLive);

                if (musicDataLive != null) {
                    // 读取MUSICDATA.getValue()中数据
                    musicDataValue = musicDataLive.getValue();
                }

                // With no MusicData the three texts stay null and the type stays 0.
                if (musicDataValue != null) {
                    // 读取MUSICDATA.getValue()中数据
                    musicDataGetTip = musicDataValue.getTip();
                    musicDataGetTimeStr = musicDataValue.getTimeStr();
                    musicDataGetName = musicDataValue.getName();

                    musicDataGetTypeInt = musicDataValue
                            .getTypeInt();
                }

                // Type 0, and a null MusicData, makes both flags true; type 2 makes both false;
                // any other type, for example 1, gives isTypeZero false and isNotTypeTwo true.
                isTypeZero = musicDataGetTypeInt == 0;
                isNotTypeTwo = musicDataGetTypeInt != 2;
            }

            // 3584 adds bit 512 for bpmText in slot 9, shown in the piano TextView.
            if ((dirtyFlags & 3584L) != 0L) {

                if (fragment != null) {
                    // 读取FRAGMENT类中的BPMTEXT
                    bpmText = fragment.bpmText;
                }
                // 注册 LiveData 观察
                updateLiveDataRegistration(9, bpmText);

                if (bpmText != null) {
                    // 读取BPMTEXT.getValue()中数据
                    bpmTextValue = bpmText.getValue();
                }
            }
        }

        // Only the first bind attaches listeners; a new fragment needs no rewiring, because every
        // handler reads this.fragment at click time.
        if ((dirtyFlags & 2048L) != 0L) {

            // Pairs views with handler ids: mainLayout 1, btnMusicInfo 3, btnPlay 4, btnStop 5,
            // btnBack 6, piano 7, btnExport 2, btnSettings 8.
            mainLayout.setOnClickListener(mainClickListener);

            btnMusicInfo.setOnClickListener(infoClickListener);

            btnPlay.setOnClickListener(playClickListener);

            btnStop.setOnClickListener(stopClickListener);

            btnBack.setOnClickListener(backClickListener);

            piano.setOnClickListener(settingsClickListener);

            btnExport.setOnClickListener(exportClickListener);

            btnSettings.setOnClickListener(bpmClickListener);
        }

        // Each write below is guarded by the same mask that computed its value, so a view is only
        // touched when its source was re-read in this pass; otherwise the local would still hold
        // null.
        if ((dirtyFlags & 3073L) != 0L) {

            musicIcon.setImageDrawable(musicIconDrawable);
        }

        if ((dirtyFlags & 3328L) != 0L) {
            // Name, tip and time come from the same MusicData read, and all three are set to null
            // when it is absent.
            TextViewBindingAdapter.setText(nameText, musicDataGetName);
            // 设置视图内容 text
            TextViewBindingAdapter.setText(tipText, musicDataGetTip);
            // 设置视图内容 time
            TextViewBindingAdapter.setText(timeText, musicDataGetTimeStr);

            // isTypeZero drives both soundPanel and guitarPanel, while drumPanel uses
            // isNotTypeTwo, so a type 1 song differs from type 0 only in the first two panels.
            BindingAdapters.setVisible(soundPanel, isTypeZero);

            BindingAdapters.setVisible(guitarPanel, isTypeZero);

            BindingAdapters.setVisible(drumPanel, isNotTypeTwo);

        }

        if ((dirtyFlags & 3104L) != 0L) {
            // 设置视图内容 nowTimeTextValue
            TextViewBindingAdapter.setText(statusText, nowTimeTextValue);
        }

        if ((dirtyFlags & 3080L) != 0L) {

            btnStop.setBackground(playButtonDrawable);
        }

        // bpmText goes to the view named piano and pitchText to btnSettings; these two views carry
        // handlers 7 and 8.
        if ((dirtyFlags & 3584L) != 0L) {
            // 设置视图内容 bpmTextValue
            TextViewBindingAdapter.setText(piano, bpmTextValue);
        }

        if ((dirtyFlags & 3088L) != 0L) {
            // 设置视图内容 pitchTextValue
            TextViewBindingAdapter.setText(btnSettings, pitchTextValue);
        }

        if ((dirtyFlags & 3076L) != 0L) {

            soundIcon.setImageDrawable(soundIconDrawable);
        }

        if ((dirtyFlags & 3200L) != 0L) {

            guitarIcon.setImageDrawable(guitarIconDrawable);
        }

        if ((dirtyFlags & 3074L) != 0L) {

            drumIcon.setImageDrawable(drumIconDrawable);
        }

        if ((dirtyFlags & 3136L) != 0L) {

            pianoIcon.setImageDrawable(pianoIconDrawable);
        }
    }

    /**
     * Reports pending work whenever any bit is set, including the 2048 left by the constructor
     * before the first pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot used in updateLiveDataRegistration, from 0 for track5Enabled to 9
     * for bpmText, so both numberings must change together. An unknown slot returns false and
     * marks nothing.
     */
    @Override
    public final boolean onFieldChange(
            int localFieldId,
            int fieldId,
            Object object
    ) {
        switch (localFieldId) {
            case 0: {
                return onChangeFragmentTrack5Enabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeFragmentTrack3Enabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeFragmentTrack1Enabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeFragmentIsPlaying((MutableLiveData<Boolean>) object, fieldId);
            }
            case 4: {
                return onChangeFragmentPitchText((MutableLiveData<String>) object, fieldId);
            }
            case 5: {
                return onChangeFragmentNowTimeText((MutableLiveData<String>) object, fieldId);
            }
            case 6: {
                return onChangeFragmentTrack4Enabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 7: {
                return onChangeFragmentTrack2Enabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 8: {
                return onChangeFragmentMusicData((MutableLiveData<MusicData>) object, fieldId);
            }
            case 9: {
                return onChangeFragmentBpmText((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 1; any other id returns false and leaves mDirtyFlags unchanged.
     * Returning true reports that a rebind is needed, and that pass runs only the blocks whose
     * mask includes bit 1, here the musicIcon drawable.
     */
    private boolean onChangeFragmentTrack5Enabled(
            MutableLiveData<Boolean> FragmentTrack5Enabled,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 reruns only the track3Enabled block, which updates drumIcon.
     */
    private boolean onChangeFragmentTrack3Enabled(
            MutableLiveData<Boolean> FragmentTrack3Enabled,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 reruns only the track1Enabled block, which updates soundIcon.
     */
    private boolean onChangeFragmentTrack1Enabled(
            MutableLiveData<Boolean> FragmentTrack1Enabled,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 reruns only the isPlaying block, which swaps btnStop's background.
     */
    private boolean onChangeFragmentIsPlaying(
            MutableLiveData<Boolean> FragmentIsPlaying,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 reruns only the pitchText block, which updates btnSettings' text.
     */
    private boolean onChangeFragmentPitchText(
            MutableLiveData<String> FragmentPitchText,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 reruns only the nowTimeText block, which updates statusText.
     */
    private boolean onChangeFragmentNowTimeText(
            MutableLiveData<String> FragmentNowTimeText,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 64 reruns only the track4Enabled block, which updates pianoIcon.
     */
    private boolean onChangeFragmentTrack4Enabled(
            MutableLiveData<Boolean> FragmentTrack4Enabled,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 128 reruns only the track2Enabled block, which updates guitarIcon.
     */
    private boolean onChangeFragmentTrack2Enabled(
            MutableLiveData<Boolean> FragmentTrack2Enabled,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 256 reruns the musicData block, refreshing three texts and three panel flags at once.
     */
    private boolean onChangeFragmentMusicData(
            MutableLiveData<MusicData> FragmentMusicData,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 512 reruns only the bpmText block, which updates the piano TextView.
     */
    private boolean onChangeFragmentBpmText(
            MutableLiveData<String> FragmentBpmText,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the fragment before setting 1024, so the next pass reads all ten LiveData from the
     * new fragment; since 1024 is in every mask, each slot is registered again with the new
     * fragment's LiveData. It then calls notifyPropertyChanged with id 3 and requests a rebind.
     */
    @Override
    public final void setFragment(
            MusicDetailFragment fragment
    ) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Every case copies this.fragment into a local and does nothing when it is null; sourceId is
     * the id of the handler the clicked view was given.
     */
    @Override
    public final void onClick(
            int sourceId
    ) {
        switch (sourceId) {
            // With three songs at index 1, the index moves to 2 and musicData is set to
            // musicList.get(2); a further click at index 2 returns early. Setting musicData marks
            // bit 256, so name, tip, time and panels rebind.
            case 6: {
                // localize variables for thread safety
                // fragment
                MusicDetailFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    // 已是最后一首时不切换
                    int currentIndex = fragment.currentIndex;
                    ArrayList<MusicData> musicList = fragment.musicList;
                    if (currentIndex == musicList.size() - 1) {
                        break;
                    }
                    // The pre-increment writes the new index back to the fragment and also uses it
                    // as the list position.
                    int nextIndex = ++fragment.currentIndex;
                    fragment.musicData.setValue(musicList.get(nextIndex));
                    // Releases every old track and empties the list before loadTracks runs, so
                    // loading starts from an empty list.
                    ArrayList<BarTrack> tracks = fragment.tracks;
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tracks, 10));
                    for (BarTrack track : tracks) {
                        track.release();
                        list.add(kotlin.Unit.INSTANCE);
                    }
                    tracks.clear();
                    fragment.loadTracks();
                    // Marks playback as running, which switches btnStop's background to stop_btn
                    // on the next bind.
                    fragment.isPlaying.setValue(Boolean.TRUE);
                }
                break;
            }
            // Opens MusicCancelDialog as a child of the fragment, tagged with its simple class
            // name.
            case 1: {
                // localize variables for thread safety
                // fragment
                MusicDetailFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    new MusicCancelDialog().show(fragment.getChildFragmentManager(),
                            MusicCancelDialog.class.getSimpleName());
                }
                break;
            }
            // Opens MixerPickerDialog with first argument 0 and the current song's bpm and pitch;
            // case 8 differs only in that first argument.
            case 7: {
                // localize variables for thread safety
                // fragment
                MusicDetailFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    LiveData<MusicData> musicData = fragment.musicData;
                    int bpm = musicData.getValue().getBpm();
                    int pitch = musicData.getValue().getPitch();
                    new MixerPickerDialog(0, bpm, pitch).show(fragment.getChildFragmentManager(),
                            MixerPickerDialog.class.getSimpleName());
                }
                break;
            }
            // Resets each track's volume to 1.0, then hands an ObserveTitleAction built on this
            // fragment to the first slider.
            case 3: {
                // localize variables for thread safety
                // fragment
                MusicDetailFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    // 所有音轨音量恢复为 1.0
                    ArrayList<BarTrack> tracks = fragment.tracks;
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tracks, 10));
                    for (BarTrack track : tracks) {
                        track.setVolume(1.0F);
                        list.add(kotlin.Unit.INSTANCE);
                    }
                    fragment.binding.firstSlider.setValueWithNoAnimated(new ObserveTitleAction(fragment));
                }
                break;
            }
            // Shows a loading dialog and keeps it in fragment.loadingDialog, collects the five
            // slider volumes, derives the output path, then launches the mix export.
            case 2: {
                // localize variables for thread safety
                // fragment
                MusicDetailFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    String title = fragment.requireContext().getResources().getString(R.string.detail_export);
                    (fragment.loadingDialog = new LoadingDialogFragment(title)).show(fragment.getChildFragmentManager(),
                            LoadingDialogFragment.class.getSimpleName());
                    // 各滑块的值换算为 0~1 的音量
                    ArrayList<Float> volumes = new ArrayList<>();
                    // For example, a slider at 40 gives 0.4; the list keeps first-to-fifth slider
                    // order, and ExportMixJob receives it in that order.
                    volumes.add(fragment.binding.firstSlider.getValue() / 100.0F);
                    volumes.add(fragment.binding.secondSlider.getValue() / 100.0F);
                    volumes.add(fragment.binding.thirdSlider.getValue() / 100.0F);
                    volumes.add(fragment.binding.fourthSlider.getValue() / 100.0F);
                    volumes.add(fragment.binding.fifthSlider.getValue() / 100.0F);
                    MainActivityViewModel viewModel = fragment.getViewModel();
                    MusicData data = fragment.musicData.getValue();
                    // The playback rate is taken from the first track only, so the track list must
                    // hold at least one track here.
                    float rate = fragment.tracks.get(0).playbackConfig.rate;
                    ShareFileHandler callback = new ShareFileHandler(fragment);
                    // Keeps only the text before the first dot and adds .wav: "song.mp3" gives
                    // "song.wav", "my.song.mp3" gives "my.wav", and a name without a dot is kept
                    // whole.
                    String fileName = new StringBuilder().append(
                            (String) kotlin.text.StringsKt.split(data.getName(), new String[]{"."}, false, 0).get(0)).append(".wav").toString();
                    List<BarsData> bars = data.getList();
                    // A null url becomes an empty path, whose parent is null, so getAbsolutePath
                    // then resolves the bare file name against the working directory.
                    String url = kotlin.collections.CollectionsKt.last(bars).getUrl();
                    String path = url == null ? "" : url;
                    // 导出文件与最后一个音轨放在同一目录
                    String parent = new File(path).getParent();
                    String absolutePath = new File(parent, fileName).getAbsolutePath();
                    // Runs ExportMixJob on the view model's scope with the IO dispatcher, so the
                    // mix is written off the main thread and is cancelled when that scope is
                    // cancelled; the ShareFileHandler built on the fragment is passed into the
                    // job.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new ExportMixJob(data, absolutePath, volumes, rate, viewModel, callback, null));
                }
                break;
            }
            // Same dialog as case 7, with first argument 1.
            case 8: {
                // localize variables for thread safety
                // fragment
                MusicDetailFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    LiveData<MusicData> musicData = fragment.musicData;
                    int bpm = musicData.getValue().getBpm();
                    int pitch = musicData.getValue().getPitch();
                    new MixerPickerDialog(1, bpm, pitch).show(fragment.getChildFragmentManager(),
                            MixerPickerDialog.class.getSimpleName());
                }
                break;
            }
            // At index 0, rewinds every track to position 0 and plays it; otherwise steps back one
            // song, for example from index 2 to 1, and reloads the tracks as in case 6. isPlaying
            // is set inside the loop, so with no tracks it keeps its old value.
            case 4: {
                // localize variables for thread safety
                // fragment
                MusicDetailFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    int currentIndex = fragment.currentIndex;
                    MutableLiveData<Boolean> isPlaying = fragment.isPlaying;
                    ArrayList<BarTrack> tracks = fragment.tracks;
                    if (currentIndex == 0) {
                        // 已是第一首时从头重新播放
                        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        for (BarTrack track : tracks) {
                            track.seekTo(true, 0L);
                            track.play();
                            isPlaying.setValue(Boolean.TRUE);
                            list.add(kotlin.Unit.INSTANCE);
                        }
                        break;
                    }
                    // Writes the decreased index back before reading musicList, so
                    // fragment.currentIndex and musicData point at the same song.
                    currentIndex--;
                    fragment.currentIndex = currentIndex;
                    fragment.musicData.setValue(fragment.musicList.get(currentIndex));
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tracks, 10));
                    for (BarTrack track : tracks) {
                        track.release();
                        list.add(kotlin.Unit.INSTANCE);
                    }
                    tracks.clear();
                    fragment.loadTracks();
                    isPlaying.setValue(Boolean.TRUE);
                }
                break;
            }
            // Flips isPlaying first and then acts on the new value: true resumes only the tracks
            // whose paused flag is set, and false pauses every track.
            case 5: {
                // localize variables for thread safety
                // fragment
                MusicDetailFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    MutableLiveData<Boolean> isPlaying = fragment.isPlaying;
                    isPlaying.setValue(!isPlaying.getValue());
                    boolean playing = fragment.isPlaying.getValue();
                    ArrayList<BarTrack> tracks = fragment.tracks;
                    if (playing) {
                        // 恢复已暂停的音轨
                        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        Iterator<BarTrack> iterator = tracks.iterator();
                        while (iterator.hasNext()) {
                            BarTrack track = iterator.next();
                            // Tracks without the paused flag are skipped, and the flag is not
                            // cleared in this loop.
                            if (track.paused) {
                                track.play();
                            }
                            list.add(kotlin.Unit.INSTANCE);
                        }
                        break;
                    }
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tracks, 10));
                    for (BarTrack track : tracks) {
                        // Takes lock, then trackLock, around the pause, and sets paused while
                        // still holding lock; keeping this nesting order wherever both locks are
                        // taken avoids deadlock.
                        synchronized (track.lock) {
                            synchronized (track.trackLock) {
                                track.player.pause();
                            }
                            track.paused = true;
                        }
                        list.add(kotlin.Unit.INSTANCE);
                    }
                }
                break;
            }
        }
    }
}
