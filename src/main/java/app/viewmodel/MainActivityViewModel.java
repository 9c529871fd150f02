package app.viewmodel;

import androidx.lifecycle.u;

import com.music.bpm.Bpm;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.billing.BillingFlow;
import app.billing.FileUtils;
import app.billing.MusicRepository;
import app.billing.StemRepository;
import cache.ResultCache;

/**
 * Holds the repositories and observable state used by the generate and upload tasks. folderPath
 * receives the temp folder of a generated file; uploadResult receives the message of a 200 upload
 * response.
 */
public final class MainActivityViewModel extends BaseViewModel {
    public final StemRepository myNetworkUtil;
    public final FileUtils fileUtil;
    public final MusicRepository mPreferenceUtils;
    public final BillingFlow googleBillUtil;
    public final ArrayList pendingItems;
    public final u<String> uploadResult;
    public final u<String> folderPath;
    public final Bpm bpmDetector;
    public final u<Integer> statusCode;

    public MainActivityViewModel(StemRepository myNetworkUtil, FileUtils fileUtil, MusicRepository mPreferenceUtils, BillingFlow googleBillUtil) {
        // The base class also receives myNetworkUtil.
        super(myNetworkUtil);
        this.myNetworkUtil = myNetworkUtil;
        this.fileUtil = fileUtil;
        this.mPreferenceUtils = mPreferenceUtils;
        this.googleBillUtil = googleBillUtil;
        // The cache instance is not kept.
        new ResultCache<>();
        this.pendingItems = new ArrayList<>();
        this.uploadResult = new u<>();
        this.folderPath = new u<>();
        this.bpmDetector = new Bpm();
        this.statusCode = new u<>();
    }
}
