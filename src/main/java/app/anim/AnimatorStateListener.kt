/*
 * Routes each Animator callback by the kind fixed at construction, casting target to the object
 * that kind serves. A kind with no branch in a callback falls through to the adapter's empty
 * default. Several kinds only clear a stored animator reference or reset holder state on end or
 * cancel, so a later animation starts clean. Others notify callback lists, count repeats, report
 * progress, or request layout after changing a sheet behavior's state.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.transition.Transition

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.i_2
import com.google.android.material.transformation.ExpandableTransformationBehavior

import callback.AnimationCallback
import chip.ChipGroupHolder
import cycle.CycleAnimator
import host.AnimatorHost
import progress.ProgressAction
import progress.ValueAnimatorHolder
import thumb.ThumbHolder

class AnimatorStateListener(val kind: Int, val target: Any) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        when(kind) {
            0 -> super.onAnimationStart(animator)
            1 -> super.onAnimationStart(animator)
            4 -> {
                val holder = target as ChipGroupHolder
                // The callbacks are copied first, so a callback that adds or removes callbacks
                // during the loop does not change the list being walked.
                val callbacks = ArrayList(holder.animationCallbacks)
                for (i in callbacks.indices) {
                    callbacks[i].onStart(holder)
                }
            }
            6 -> super.onAnimationStart(animator)
            7 -> super.onAnimationStart(animator)
            8 -> super.onAnimationStart(animator)
            10 -> super.onAnimationStart(animator)
            11 -> ignore(animator)
            12 -> (target as ProgressAction).onStart(animator)
            13 -> {
                val holder = target as ValueAnimatorHolder
                // The listener is told first, then the holder marks itself running with this
                // animator; onAnimationEnd sets the state back to 0 and clears the animator.
                holder.stateListener.onAnimationStateChange(0, false)
                holder.animState = 2
                holder.currentAnimator = animator
            }
            14 -> super.onAnimationStart(animator)
            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when(kind) {
            0 -> {
                super.onAnimationRepeat(animator)
                val holder = target as RepeatingHolder
                // The index wraps by item count: with 3 items, index 2 becomes 0. An empty items
                // list makes the modulo throw.
                holder.cycleIndex = (holder.cycleIndex + 1) % holder.spec.items.size
                holder.cycleChanged = true
            }
            1 -> super.onAnimationRepeat(animator)

            6 -> super.onAnimationRepeat(animator)

            14 -> {
                super.onAnimationRepeat(animator)
                val holder = target as CycleAnimator
                // The count is raised before the listener is called, so the first repeat reports
                // 1.
                holder.count++
                holder.listener.onRepeat(holder.count)
            }
            else -> super.onAnimationRepeat(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when(kind) {
            0 -> super.onAnimationEnd(animator)
            1 -> {
                val holder = target as ActionBarOverlayLayout
                // End and cancel run the same reset, so the layout is cleared whether the
                // animation finishes or is stopped.
                holder.M = null
                holder.z = false
            }
            2 -> {
                (target as Transition).n()
                // The listener detaches itself after the first end, so a restarted animator no
                // longer calls back here.
                animator.removeListener(this)
            }
            3 -> {
                val holder = target as i_2
                holder.p()
                holder.r.start()
            }
            4 -> {
                val holder = target as ChipGroupHolder
                val callbacks = ArrayList(holder.animationCallbacks)
                for (i in callbacks.indices) {
                    callbacks[i].onEnd(holder)
                }
            }
            5 -> {
                val holder = target as SideSheetBehavior<*>
                // Layout is requested only when the reference is set and still points to a view.
                holder.x(5)
                val ref = holder.G
                if (ref != null && ref.get() != null) {
                    holder.G.get().requestLayout()
                }
            }
            6 -> {
                val holder = target as HideBottomViewOnScrollBehavior<*>
                holder.C = null
            }
            7 -> {
                val holder = target as HideViewOnScrollBehavior<*>
                holder.C = null
            }
            // End and cancel both go through removeAnimator, so the animator leaves the host's
            // list however it stops.
            8 -> removeAnimator(animator)
            9 -> {
                val holder = target as BottomSheetBehavior<*>
                holder.J(5)
                val ref = holder.n0
                if (ref != null && ref.get() != null) {
                    holder.n0.get().requestLayout()
                }
            }
            10 -> {
                val holder = target as ExpandableTransformationBehavior
                holder.s = null
            }
            11 -> {
                val callback = target as AnimationCallback
                callback.invoke(animator)
            }
            // ProgressAction receives the animator only on start; onEnd and onCancel take no
            // arguments.
            12 -> {
                (target as ProgressAction).onEnd()
            }
            13 -> {
                val holder = target as ValueAnimatorHolder
                holder.animState = 0
                holder.currentAnimator = null
            }
            14 -> super.onAnimationEnd(animator)
            15 -> {
                val holder = target as ThumbHolder
                // Translation and offset both return to 0 once the animation ends.
                holder.view.setTranslationY(0f)
                holder.applyOffset(0f)
            }
            else -> super.onAnimationEnd(animator)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when(kind) {
            0 -> super.onAnimationCancel(animator)
            1 -> {
                val holder = target as ActionBarOverlayLayout
                holder.M = null
                holder.z = false
            }
            5 -> super.onAnimationCancel(animator)
            6 -> super.onAnimationCancel(animator)
            7 -> super.onAnimationCancel(animator)
            8 -> removeAnimator(animator)
            9 -> super.onAnimationCancel(animator)
            10 -> super.onAnimationCancel(animator)
            11 -> super.onAnimationCancel(animator)
            12 -> (target as ProgressAction).onCancel()
            13 -> super.onAnimationCancel(animator)
            14 -> super.onAnimationCancel(animator)
            else -> super.onAnimationCancel(animator)
        }
    }

    /**
     * Kind 11 does nothing on start; its callback runs only on end, with the animator.
     */
    private fun ignore(animator: Animator) {

    }

    /**
     * The listener is detached first, then the animator is dropped from the host's running list.
     * The host listener hears 0 only when that removal leaves the list empty.
     */
    fun removeAnimator(animator: Animator) {
        animator.removeListener(this)
        val holder = target as AnimatorHost
        val animators = holder.runningAnimators
        animators.remove(animator)
        if (animators.isEmpty()) {
            holder.listener.update(0)
        }
    }
}
