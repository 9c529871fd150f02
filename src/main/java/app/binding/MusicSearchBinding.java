/*
 * Binds a search screen to a MusicListFragment in both directions: executeBindings copies the
 * fragment's searchQuery LiveData into the search EditText, and searchTextWatcher writes each edit
 * back into that LiveData. The LiveData is observed in slot 0, so a new value sets bit 0x1 through
 * onFieldChange and leads to another pass. Click listeners for three image buttons are attached on
 * the first pass. handleClick then dispatches them by source id, reading the current fragment at
 * click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.spliter.ai.R;
import com.almefen.spliter.ai.fragment.MusicListFragment;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.mixer.SelectDialogFragment;
import app.mixer.SettingDialogFragment;

public final class MusicSearchBinding extends MusicListBinding implements ClickHandler.Listener {


    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slot 6 becomes the RecyclerView passed to the superclass; slot 5 is kept in no field.
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    public final ImageView clearButton;
    public final ImageView sortButton;
    public final ImageView backButton;

    // dirty bits: 0x1 search query, 0x2 fragment, 0x4 initial bind
    public long mDirtyFlags = -1L;

    public final ClickHandler backClickHandler;
    public final ClickHandler clearClickHandler;
    public final ClickHandler sortClickHandler;

    public MusicSearchBinding(androidx.databinding.c bindingComponent, View root)
    {
        // The array has seven slots: 0 is the root, 1 clearButton, 2 sortButton, 3 searchInput, 4
        // backButton, and 5 and 6 come from the id table.
        this(bindingComponent, root, ViewDataBinding.P(root, 7, sViewsWithIds));
    }
    private MusicSearchBinding(androidx.databinding.c bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, (FrameLayout) bindings[0],
                (EditText) bindings[3], (RecyclerView) bindings[6]);
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        this.clearButton = (ImageView) bindings[1];
        this.clearButton.setTag(null);
        this.sortButton = (ImageView) bindings[2];
        this.sortButton.setTag(null);
        this.backButton = (ImageView) bindings[4];
        this.backButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.backClickHandler = new ClickHandler(this, 3);
        this.clearClickHandler = new ClickHandler(this, 1);
        this.sortClickHandler = new ClickHandler(this, 2);
        synchronized(this) {
            // Only the initial-bind bit is set, so the first pass registers the observer, sets the
            // text and attaches the watcher and listeners, even with no fragment.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
    {
        // Slot 0 is the searchQuery LiveData; only field id 0 marks it dirty and returns true.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a change that arrives during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        String fragmentSearchQueryGet = null;
        MusicListFragment fragment = this.fragment;

      // Any of the three bits re-reads the query: a LiveData change, a new fragment, or the first
      // pass.
      if ((dirtyFlags & 0x7L) != 0)
        {
            androidx.lifecycle.MutableLiveData<String> fragmentSearchQuery;
            if (fragment != null)
            {
                fragmentSearchQuery = fragment.getSearchQuery();
            }
            else
            {
                fragmentSearchQuery = null;
            }
            // Re-points observer slot 0 at the current fragment's searchQuery. With no fragment or
            // no LiveData, the text is set to null below.
            updateLiveDataRegistration(0, fragmentSearchQuery);
            if (fragmentSearchQuery != null)
            {
                fragmentSearchQueryGet = fragmentSearchQuery.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0)
        {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so
            // echoing back the value the watcher just stored does not loop.
            TextViewBindingAdapter.setText(this.searchInput, fragmentSearchQueryGet);
        }
        if ((dirtyFlags & 0x4L) != 0)
        {
            // The watcher and the three listeners are attached once, on the initial bind.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, this.searchTextWatcher);
            this.clearButton.setOnClickListener(this.clearClickHandler);
            this.sortButton.setOnClickListener(this.sortClickHandler);
            this.backButton.setOnClickListener(this.backClickHandler);
        }
    }

    @Override
    public final void setFragment(MusicListFragment fragment)
    {
        this.fragment = fragment;
        synchronized(this)
        {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass observes the new fragment's
            // searchQuery.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId) {

        // The ids match the constructor. 3 is backButton and shows a SelectDialogFragment, 1 is
        // clearButton and shows a SettingDialogFragment, and 2 is sortButton and calls
        // onSortClick. Each dialog is shown on the fragment's child FragmentManager, tagged with
        // its class's simple name, and nothing happens without a fragment.
        switch (sourceId)
        {
            case 3:
            {
                MusicListFragment fragment2 = this.fragment;
                if (fragment2 != null)
                {
                    new SelectDialogFragment().show(fragment2.getChildFragmentManager(), SelectDialogFragment.class.getSimpleName());
                }
                break;
            }
            case 1:
            {
                MusicListFragment fragment1 = this.fragment;
                if (fragment1 != null)
                {
                    new SettingDialogFragment().show(fragment1.getChildFragmentManager(), SettingDialogFragment.class.getSimpleName());
                }
                break;
            }
            case 2:
            {
                MusicListFragment fragment = this.fragment;
                if (fragment != null)
                {
                    fragment.onSortClick();
                }
                break;
            }
        }
    }
    // writes the edited text back into fragment.searchQuery
    public final androidx.databinding.e_2 searchTextWatcher = new androidx.databinding.e_2() {
        @Override
        public final void a() {
            // Reads the EditText's current text and stores it in searchQuery only when both the
            // fragment and its LiveData exist. The LiveData change then comes back through
            // onFieldChange as slot 0.
            String searchQueryGet = searchInput.getText().toString();

            MusicListFragment fragment = MusicSearchBinding.this.fragment;
            boolean javaLangObjectNull = fragment != null;
            if(javaLangObjectNull) {
                // read fragment.searchQuery
                androidx.lifecycle.MutableLiveData<String> fragmentSearchQueryInObject = fragment.getSearchQuery();
                javaLangObjectNull = fragmentSearchQueryInObject != null;
                if(javaLangObjectNull) {
                    fragmentSearchQueryInObject.setValue(searchQueryGet);
                }
            }
        }
    };
}
