/*
 * Abstract base binding for the music list layout. It holds the FrameLayout root, the search
 * EditText, the RecyclerView and the MusicListFragment, leaves setFragment to the concrete
 * binding, and inflates the layout through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.fragment.MusicListFragment;

public abstract class MusicListBinding extends ViewDataBinding {

    public static final int NO_ID;
    public MusicListFragment fragment;
    public final FrameLayout rootLayout;
    public final EditText searchInput;
    public final RecyclerView recyclerView;

    static {
        NO_ID = 0;
    }

    public MusicListBinding(Object _bindingComponent,View _root
        ,FrameLayout rootLayout,EditText searchInput,RecyclerView recyclerView) {
        // The 1 matches the single observer slot that MusicSearchBinding registers for the search
        // query.
        super(1, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
    }
    public abstract void setFragment(MusicListFragment fragment);

    public static MusicListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the cast needs the layout's binding class
        // to extend this one.
        return (MusicListBinding) DataBindingUtil.inflate(inflater, R.layout.music_list_fragment, null, false);
    }
}
