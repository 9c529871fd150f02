/*
 * A guided mixing tutorial screen that loads four audio assets into BarTrack players, each started
 * on its own thread, with the first two playing at once. Four sliders each set one track's volume,
 * and the slider that matches the current stage also slides imageView from its starting margin.
 * advanceGuide steps the stage from 0 to 3, changing guideText and bringing in the third and
 * fourth tracks in time with the first. onDestroyView releases every player. The sliders map to
 * tracks by position: sliderOne to 0, sliderThree to 1, sliderFour to 2 and sliderTwo to 3.
 */
package com.almefen.spliter.ai.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import audio.BarTrack
import app.mixer.BaseFragment
import com.almefen.spliter.ai.R
import com.almefen.spliter.ai.view.SliderView
import app.binding.MusicGuideBinding

class MusicGuideFragment : BaseFragment() {
    /**
     * The index order comes from the add order in onCreateView, and the sliders and advanceGuide
     * reach the tracks by these indices.
     */
    val players = ArrayList<BarTrack>()
    lateinit var binding : MusicGuideBinding
    /**
     * Current guide step, from 0 to 3; it is set to 0 in onCreateView, so the !! in advanceGuide
     * needs the view to have been created first.
     */
    val stage = MutableLiveData<Int>()
    val guideText = MutableLiveData<String>()
    /**
     * Start margin of imageView captured once at creation; slider offsets are added to this value
     * and do not pile up.
     */
    var initialMarginStart = 0

    override fun onDestroyView() {
        super.onDestroyView()
        for (player in players) {
            player.release()
        }
        // Released tracks are dropped, so a new view starts from index 0 again.
        players.clear()
    }

    // Moves to the next guide step, bringing in one more track; after the last step it leaves the guide.
    fun advanceGuide(){
        // Stage 3 is the last step, so a further call navigates away instead of incrementing.
        if (stage.value == 3){
            navigate(R.id.navigation_guide_second)
            return
        }else{
            // Example: stage 0 becomes 1, which starts the drum track and lets sliderFour move the
            // image.
            stage.value = stage.value!! + 1
            when(stage.value){
                1-> {
                    guideText.value = requireContext().getString(R.string.guide_second)
                    binding.sliderFour.setValue(100f)
                    players[2].play()
                    // Seeking to the first track's current position keeps the newly started track
                    // aligned with what is already playing.
                    players[2].seekTo(false, players[0].currentPosition())
                }
                2-> {
                    guideText.value = requireContext().getString(R.string.guide_third)
                    binding.sliderTwo.setValue(100f)
                    players[3].play()
                    players[3].seekTo(false, players[0].currentPosition())
                }
                3-> {
                    guideText.value = requireContext().getString(R.string.guide_four)
                }
                else -> return
            }
        }


        // Only stages 1 to 3 reach this line, because the navigate branch and the else branch
        // return early.
        binding.imageView.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = MusicGuideBinding.inflate(inflater)
        // Lets data binding observe stage and guideText with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.fragment = this
        stage.value = 0
        guideText.value = requireContext().getString(R.string.guide_first)
        val param = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
        initialMarginStart = param.marginStart
        // These two sliders start at full volume to match the two tracks that play at once; the
        // other two are raised to 100 by advanceGuide.
        binding.sliderOne.setValue(100f)
        binding.sliderThree.setValue(100f)

        binding.sliderOne.setValueChangeListener(object : SliderView.OnValueChangeListener {
            override fun onValueChanged(view: Int, progress: Int) {
                // The size check skips callbacks that fire before the players below are added;
                // negative progress is ignored.
                if (players.size > 0 && progress > -1) {
                    // Example: progress 50 gives volume 0.5.
                    players[0].setVolume(progress.toFloat()/100f)
                }
            }
        })

        binding.sliderThree.setValueChangeListener(object : SliderView.OnValueChangeListener {
            override fun onValueChanged(view: Int, progress: Int) {
                // Only the slider for the current stage moves the image; with an initial margin of
                // 40 and a view value of 120, the margin becomes 160.
                if (stage.value == 0) {
                    val param = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
                    param.marginStart = initialMarginStart + view
                    binding.imageView.layoutParams = param
                }
                if (players.size > 1 && progress > -1){
                    players[1].setVolume(progress.toFloat()/100f)
                }
            }
        })

        binding.sliderFour.setValueChangeListener(object : SliderView.OnValueChangeListener {
            override fun onValueChanged(view: Int, progress: Int) {
                if (stage.value == 1) {
                    val param = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
                    param.marginStart = initialMarginStart + view
                    binding.imageView.layoutParams = param
                }
                if (players.size > 2 && progress > -1)
                    players[2].setVolume(progress.toFloat()/100f)
            }
        })

        binding.sliderTwo.setValueChangeListener(object : SliderView.OnValueChangeListener {
            override fun onValueChanged(view: Int, progress: Int) {
                if (stage.value == 2) {
                    val param = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
                    param.marginStart = initialMarginStart + view
                    binding.imageView.layoutParams = param
                }
                if (players.size > 3 && progress > -1)
                    players[3].setVolume(progress.toFloat()/100f)
            }
        })

        // Each track is created with its index and asset descriptor, then its codec is prepared
        // and its context set before its thread starts.
        var player = BarTrack(
            0,
            requireContext().getAssets().openFd("sound.mp3")
        )

        player.codec.prepare()
        player.context = requireContext()
        // Runs the BarTrack as a Runnable on its own thread, and play is called only after that
        // thread has started.
        Thread(player).start()
        player.play()
        players.add(player)

        player = BarTrack(
            1,
            requireContext().getAssets().openFd("guitar.mp3")
        )
        player.codec.prepare()
        player.context = requireContext()
        Thread(player).start()
        player.play()
        players.add(player)

        // The drum and piano tracks only start playing once their guide step is reached.
        player = BarTrack(
            2,
            requireContext().getAssets().openFd("drum.mp3")
        )
        player.codec.prepare()
        player.context = requireContext()
        Thread(player).start()
        players.add(player)

        player = BarTrack(
            3,
            requireContext().getAssets().openFd("piano.mp3")
        )
        player.codec.prepare()
        player.context = requireContext()
        Thread(player).start()
        players.add(player)

        return binding.root
    }
}
