package callback;

import com.almefen.spliter.ai.ui.MainActivity;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import billing.ActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Run by MainActivity 500 ms after the guide ends: asks Play for an in-app review, with the activity
 * as its host. ActionHandler (kind 1) launches the review flow, or logs why the request failed
 * (for example when Play is missing).
 */
public final class ListScreenCallback extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public ListScreenCallback(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        ReviewManager manager = ReviewManagerFactory.create(this.activity);
        manager.requestReviewFlow().addOnCompleteListener(new ActionHandler(manager, 1, this.activity));
        return Unit.INSTANCE;
    }
}
