/*
 * Shows the saved songs as adapter_list rows: each bind hands the row the shared
 * MusicItemViewModel, the song and its position, which carries the row's taps to callback. The
 * caller fills items, and the list shows changes only after it notifies the adapter.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseMusicItemBinding
import app.viewmodel.MusicItemViewModel
import com.almefen.spliter.ai.R
import com.almefen.spliter.ai.data.MusicData

/**
 * The song list's rows (adapter_list): name and duration; a tap gives callback(song, 0, index),
 * "more" gives callback(song, 1, 0).
 */
class MusicAdapter(callback: (MusicData, Int, Int) -> Unit) : RecyclerView.Adapter<MusicAdapter.Holder>() {
    val items = ArrayList<MusicData>()
    /**
     * One instance serves every row, so rows hold no callback of their own.
     */
    private val itemViewModel = MusicItemViewModel(callback)

    class Holder(val binding: BaseMusicItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_list, parent, false) as BaseMusicItemBinding)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVariable(3, itemViewModel)
        holder.binding.setVariable(1, items[position])
        holder.binding.setVariable(2, position)
        // Applies the bindings now, so a recycled row never shows its previous song for a frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
