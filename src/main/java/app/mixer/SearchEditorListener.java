/*
 * Editor-action listener for the music list's search field: on the search action it tells
 * MusicListFragment to refresh its list and hide the keyboard.
 */
package app.mixer;

import android.view.KeyEvent;
import android.widget.TextView;

import com.almefen.spliter.ai.fragment.MusicListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final MusicListFragment fragment;

    public SearchEditorListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int defaultPosition = MusicListFragment.DEFAULT_POSITION;
        MusicListFragment musicListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(musicListFragment, "this$0");
        // 3 is the IME search action
        if (actionId == 3) {
            musicListFragment.refreshListAndHideKeyboard();
        }
        // Returning false leaves the event unconsumed, so the TextView still runs its default
        // handling for every action, search included.
        return false;
    }
}
