/*
 * Shows a bottom-aligned dialog with one wheel that lists either bmp values or pitch values,
 * chosen by mode, where 0 means bmp and anything else means pitch. The strings are built in
 * onCreateView, the same place the binding is created, so setMode must only be called after the
 * view exists. Each selected string is parsed to a float and passed to updateValue tagged "pitch"
 * or "bmp". Scroll ends trigger tick feedback, throttled by lastChangeTime.
 */
package app.mixer

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.binding.WheelPickerBinding
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.almefen.spliter.ai.R
import wheel.WheelChangeListener

class MixerPickerDialog(private val mode: Int, private val defaultBmp: Int, private val defaultPitch: Int) :
    BaseDialogFragment() {
    private lateinit var mBinding: WheelPickerBinding
    /**
     * Read by the layout through setPickerModel(this) and by onItemSelected to decide which list
     * an index refers to.
     */
    @JvmField val modeData = MutableLiveData<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNormalStyle(R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.music_mixer_fragment, null, false) as WheelPickerBinding
        mBinding.setLifecycleOwner(this)
        mBinding.setPickerModel(this)

        modeData.value = mode
        // Yields 24 entries, -12 through 11, so index 12 is "0".
        for (i in -12 until 12) {
            pitchValues.add(i.toString())
        }
        // Yields 130 entries, 30 through 159.
        for (i in 30 until 160) {
            bmpValues.add(i.toString())
        }
        mBinding.wheelView.setOnWheelChangedListener(object : WheelChangeListener {
            override fun onWheelScrolled(wheelView: WheelView, i: Int) {

            }

            override fun onScrollStarted() {

            }

            override fun onScrollFinished() {
                // Runs at most once every 500 ms
                if (lastChangeTime == 0L || System.currentTimeMillis() - lastChangeTime > 500) {
                    performTickFeedback()
                    lastChangeTime = System.currentTimeMillis()
                }
            }

            override fun onItemSelected(wheelView: WheelView, i: Int) {
                val m = modeData.value
                // Null or nonzero mode reads pitchValues; only mode 0 reads bmpValues.
                if (m == null || m != 0) {
                    updateValue(pitchValues[i].toFloat(), "pitch")
                } else {
                    updateValue(bmpValues[i].toFloat(), "bmp")
                }
            }
        })
        if (mode == 0) {
            mBinding.wheelView.setData(bmpValues)
            mBinding.wheelView.setDefaultValue(defaultBmp.toString())
        } else {
            mBinding.wheelView.setData(pitchValues)
            mBinding.wheelView.setDefaultValue(defaultPitch.toString())
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog!!.window
        val params = window!!.attributes
        // Widens the dialog window to the full display width in pixels.
        params.width = resources.displayMetrics.widthPixels
        params.gravity = Gravity.BOTTOM
    }

    fun setMode(mode:Int){
        modeData.value = mode
        if(mode==0){
            mBinding.wheelView.setData(bmpValues)
            mBinding.wheelView.setDefaultValue(defaultBmp.toString())
        }else{
            mBinding.wheelView.setData(pitchValues)
            mBinding.wheelView.setDefaultValue(defaultPitch.toString())
        }
    }
    private val pitchValues = ArrayList<String>()
    private val bmpValues = ArrayList<String>()

    /**
     * Millisecond timestamp of the last tick; 0 until the first one.
     */
    private var lastChangeTime = 0L
}
