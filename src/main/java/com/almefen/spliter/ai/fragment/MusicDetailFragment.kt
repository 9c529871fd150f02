/*
 * Plays one song from a list as several separate tracks at once, with a volume slider per track, a
 * seek bar, and pitch and BPM controls. onCreateView reads the list and the chosen index from the
 * arguments into musicList, currentIndex and musicData, wires the sliders and result listeners,
 * and calls loadTracks. loadTracks builds one BarTrack per list entry that has a URL, starts each
 * on its own thread, and lets only the last track report progress to the time text and seek bar.
 * The binding must be inflated and musicData set before loadTracks runs, and onDestroyView
 * completes and empties tracks.
 */
package com.almefen.spliter.ai.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.mixer.BaseFragment
import app.billing.MusicRepository
import com.almefen.spliter.ai.data.BarsData
import com.almefen.spliter.ai.data.MusicData
import com.almefen.spliter.ai.view.ProgressSeekView
import com.almefen.spliter.ai.view.SliderView
import app.base.BaseViewModel
import app.binding.AbstractMusicDetailBinding
import app.mixer.MusicCancelDialog
import extensions.setFragmentResultListener
import player.BarTrack
import player.PlayerProgressListener
import app.viewmodel.MainActivityViewModel
import java.util.ArrayList

class MusicDetailFragment : BaseFragment() {
    val viewModel by lazyViewModel<MainActivityViewModel>()
    lateinit var binding: AbstractMusicDetailBinding
    @JvmField
    val musicData = MutableLiveData<MusicData>()
    /** The export's loading dialog (set by the binding, dismissed by ShareFileHandler). */
    lateinit var loadingDialog: DialogFragment

    lateinit var playerController: MusicRepository
    @JvmField
    val nowTimeText = MutableLiveData<String>()
    @JvmField
    val isPlaying = MutableLiveData<Boolean>()
    @JvmField
    val bpmText = MutableLiveData<String>()
    @JvmField
    val pitchText = MutableLiveData<String>()
    @JvmField
    val track1Enabled = MutableLiveData<Boolean>()
    @JvmField
    val track2Enabled = MutableLiveData<Boolean>()
    @JvmField
    val track3Enabled = MutableLiveData<Boolean>()
    @JvmField
    val track4Enabled = MutableLiveData<Boolean>()
    @JvmField
    val track5Enabled = MutableLiveData<Boolean>()

    /**
     * Filled by loadTracks in list order, skipping entries without a URL, so a track's index here
     * is also the first value passed to its BarTrack constructor.
     */
    @JvmField
    val tracks = ArrayList<BarTrack>()

    /**
     * Copied from the "list" argument, while currentIndex starts at the "data" argument and picks
     * the entry placed in musicData.
     */
    @JvmField
    val musicList = ArrayList<MusicData>()
    @JvmField
    var currentIndex = 0

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractMusicDetailBinding.inflate(inflater)
        binding.setLifecycleOwner (this)
        binding.fragment = this
        // The screen opens as playing.
        isPlaying.value = true

        musicList.clear()
        // The arguments must hold a "list" of MusicData and an int "data" index inside it, or
        // musicList[currentIndex] throws IndexOutOfBoundsException.
        musicList.addAll(requireArguments().get("list") as List<MusicData>)
        currentIndex = requireArguments().getInt("data")
        musicData.value = musicList[currentIndex]
        // A result under "cancelDialog", sent when the cancel dialog is confirmed, leaves this
        // screen, and the bundle is not read.
        setFragmentResultListener(this, "cancelDialog"){ _, bundele->
            navigateUp()
        }
        // The hardware back key on this screen (MainActivity) writes "data" into this entry's saved state.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("data")?.observe(this) {
            MusicCancelDialog().show(childFragmentManager, MusicCancelDialog::class.java.simpleName)
        }
        binding.firstSlider.setValueChangeListener(object :SliderView.OnValueChangeListener{
            override fun onValueChanged(position: Int, value: Int) {
                // Negative values are ignored, and the value maps to volume as a percentage: 50
                // gives 0.5 and marks track 1 enabled, while 0 gives 0.0 and marks it disabled.
                if (tracks.size>0&&value>-1) {
                    val setVol = value.toFloat() / 100
                    tracks[0].setVolume(setVol)
                    track1Enabled.value = setVol>0
                }
            }
        })
        // the middle sliders stay idle when their track is the last one, which the fifth slider controls
        binding.secondSlider.setValueChangeListener(object :SliderView.OnValueChangeListener{
            override fun onValueChanged(position: Int, value: Int) {
                if (tracks.size>2&&value>-1) {
                    val setVol = value.toFloat() / 100
                    tracks[1].setVolume(setVol)
                    track2Enabled.value = setVol>0
                }
            }
        })
        // With three tracks, this slider does nothing because the size check fails, the second
        // slider drives tracks[1], and the fifth drives tracks[2].
        binding.thirdSlider.setValueChangeListener(object :SliderView.OnValueChangeListener{
            override fun onValueChanged(position: Int, value: Int) {
                if (tracks.size>3&&value>-1) {
                    val setVol = value.toFloat() / 100
                    tracks[2].setVolume(setVol)
                    track3Enabled.value = setVol>0
                }
            }
        })
        binding.fourthSlider.setValueChangeListener(object :SliderView.OnValueChangeListener{
            override fun onValueChanged(position: Int, value: Int) {
                if (tracks.size>4&&value>-1) {
                    val setVol = value.toFloat() / 100
                    tracks[3].setVolume(setVol)
                    track4Enabled.value = setVol>0
                }
            }
        })
        binding.fifthSlider.setValueChangeListener(object :SliderView.OnValueChangeListener{
            override fun onValueChanged(position: Int, value: Int) {
                // With a single track, the first and fifth sliders both drive tracks[0].
                if (tracks.size>0&&value>-1) {
                    val setVol = value.toFloat() / 100
                    tracks.last().setVolume(setVol)
                    track5Enabled.value = setVol>0
                }
            }
        })
        loadTracks()
        binding.progressSeekView.setValueChangeListener(object : ProgressSeekView.OnValueChangeListener{
            override fun onValueChanged(value: Double, isPlaying: Boolean) {
                // The isPlaying here is the listener's Boolean parameter, which shadows the
                // LiveData field, so seeks are ignored whenever the seek view reports no playback.
                if(isPlaying.not())return
                tracks.forEach {
                    // The value is a fraction of each track's own length: 0.25 on a track of
                    // length 200000 seeks to 50000.
                    val seekTo = it.trackInfo.length *value
                    it.seekTo(false,seekTo.toLong())
                }
            }
        })

        // Every track receives the new pitch, but the stored and shown pitch are truncated, so 2.7
        // becomes 2, and with no tracks the loop body never runs and nothing is updated.
        setFloatResultListener("pitch"){ newPitch ->
            tracks.forEach {
                it.player.setNewPitch(newPitch)
                musicData.value!!.pitch = newPitch.toInt()
                pitchText.value = newPitch.toInt().toString()
            }
        }
        setFloatResultListener("bmp"){ newPitch ->
            val currentBpm = bpmText.value ?: ""
            tracks.forEach {
                // The speed scales from the shown BPM; with none known (0) it stays as it is.
                it.player.setTempo(if (currentBpm.toFloat() > 0) newPitch / currentBpm.toFloat() else 1f)
                musicData.value!!.bpm = newPitch.toInt()
                bpmText.value = newPitch.toInt().toString()
            }
        }
        return binding.root
    }

    /**
     * Appends to tracks without clearing it, so the slider indexes line up only when tracks starts
     * empty, as it does on first creation and after onDestroyView.
     */
    fun loadTracks() {
        // Every song loaded here (opened from the list, or reached by previous/next) starts with its
        // own BPM and pitch texts, every slider at 100 and every track marked enabled until a slider
        // drops its volume to zero.
        track1Enabled.value = true
        track2Enabled.value = true
        track3Enabled.value = true
        track4Enabled.value = true
        track5Enabled.value = true
        bpmText.value = musicData.value!!.bpm.toString()
        pitchText.value = musicData.value!!.pitch.toString()
        binding.firstSlider.setValueWithNoAnimated {}
        binding.secondSlider.setValueWithNoAnimated {}
        binding.thirdSlider.setValueWithNoAnimated {}
        binding.fourthSlider.setValueWithNoAnimated {}
        binding.fifthSlider.setValueWithNoAnimated {}
        // A null list loads no tracks, and entries with a null or empty URL are skipped, so tracks
        // can be shorter than the list.
        musicData.value!!.list?.forEach {
            val data: BarsData = it
            if (data.url.isNullOrEmpty().not()) {
                val barTrack = BarTrack(
                    tracks.size,
                    data.url ?: ""
                )
                barTrack.player.createAudioPlayer()
                barTrack.startTime = getCurrentTimeMillis()
                Thread(barTrack).start()
                barTrack.setVolumeByMain()
                tracks.add(barTrack)
            }
        }
        if(tracks.size>0)
        // Only the last track reports time and pause, so progress from the other tracks never
        // reaches the screen.
        tracks.last().playerProgressListener = object : PlayerProgressListener {
            override fun nowTime(nowTime: Double) {
                nowTimeText.value = musicData.value!!.getNowTimeStr(nowTime)
                binding.progressSeekView.setValue(nowTime.toFloat())
            }

            override fun playing() {}

            override fun pause() {
                // A pause from the player marks the screen as stopped, which the seek view's own
                // playing flag then reflects.
                isPlaying.value = false

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each player is completed before the list is emptied, so no track is left running once
        // the view is gone.
        tracks.forEach { it.completed() }
        // A new view builds its tracks afresh from index 0.
        tracks.clear()
    }
}
