/*
 * Holds the repositories handed in by the caller and the LiveData that the coroutine bodies in
 * this package report into. The audio and video tasks post the folder of a copied file to
 * folderPath, and the upload step puts the server message into uploadResult. The StemRepository
 * also goes to the base class, and those bodies use that class's eventChannel for toasts.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.music.bpm.Bpm;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.billing.BillingFlow;
import app.billing.FileUtils;
import app.billing.MusicRepository;
import app.billing.StemRepository;
import livedata.ResultCache;

public final class MainActivityViewModel extends BaseViewModel {
    public final StemRepository myNetworkUtil;
    public final FileUtils fileUtil;
    public final MusicRepository mPreferenceUtils;
    public final BillingFlow googleBillUtil;
    public final ArrayList pendingItems;
    public final MutableLiveData<String> uploadResult;
    public final MutableLiveData<String> folderPath;
    public final Bpm bpmDetector;
    public final MutableLiveData<Integer> maxTime;

    // What the song list's picker chose, for the screen that turns the picked file into a song.
    public static final int DECODE_TYPE_VIDEO = 0;
    public static final int DECODE_TYPE_AUDIO = 1;
    /**
     * Static, so one value is shared across all instances and is not reset when a new view model
     * is built.
     */
    public static int type;

    public MainActivityViewModel(StemRepository myNetworkUtil, FileUtils fileUtil, MusicRepository mPreferenceUtils, BillingFlow googleBillUtil) {
        super(myNetworkUtil);
        this.myNetworkUtil = myNetworkUtil;
        this.fileUtil = fileUtil;
        this.mPreferenceUtils = mPreferenceUtils;
        this.googleBillUtil = googleBillUtil;
        // The cache instance is not kept.
        new ResultCache<>();
        this.pendingItems = new ArrayList<>();
        this.uploadResult = new MutableLiveData<>();
        this.folderPath = new MutableLiveData<>();
        this.bpmDetector = new Bpm();
        this.maxTime = new MutableLiveData<>();
    }
}
