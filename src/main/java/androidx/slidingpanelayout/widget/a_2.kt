/*
 * Acts on each collected value according to the kind fixed at construction, casting target to the
 * object that kind serves. Kind 0 stores a window layout value on a SlidingPaneLayout, then begins
 * a bounds transition before requesting layout. Kind 1 unwraps store states, forwarding data and
 * rethrowing final causes. Kind 2 ignores the value and asks a store to read unless it is pending.
 * Any other kind records a tracked state on a change tracker and publishes its content.
 */
package androidx.slidingpanelayout.widget

import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.window.layout.h

import feature.FeatureObserver

import interpolator.PathInterpolators

import kotlinx.coroutines.flow.FlowCollector

import store.DataState
import store.FailedState
import store.FinalState
import store.PendingState
import store.Store
import store.StoreState

import tracking.ChangeSource
import tracking.ChangeTracker
import tracking.TrackedState

import transition.TransitionRunner

class a_2(val kind: Int, val target: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> {
                val windowLayoutInfo = value as h
                // When the observer has no listener, the value is dropped and nothing on the
                // layout changes.
                val surface = (target as FeatureObserver).listener as androidx.appcompat.widget.h?

                if (surface != null) {
                    val layout = surface.s as SlidingPaneLayout
                    layout.F = windowLayoutInfo
                    val changeBounds: Transition = ChangeBounds()
                    changeBounds.t = 300L
                    changeBounds.u = PathInterpolators.create(0.2f, 0.0f, 0.0f, 1.0f)

                    TransitionRunner.begin(layout, changeBounds)

                    layout.requestLayout()
                }
            }
            1 -> {
                when(val value = value as StoreState) {
                    is DataState -> (target as FlowCollector<Any?>).emit(value.value)
                    is FinalState -> throw value.cause
                    is PendingState, is FailedState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            2 -> {
                target as Store
                if (target.state.current() !is PendingState) {
                    target.readState(true)
                }
            }
            else -> {
                val state = value as TrackedState
                val obs = target as ChangeTracker

                obs.lastState = state
                // The flag is cleared before reset() runs, so one request causes one reset; the
                // new content is published either way.
                if (obs.pendingReset) {
                    obs.pendingReset = false
                    obs.reset()
                }
                ChangeTracker.publish(obs, state.content.value, ChangeSource.GENERAL)
            }
        }
    }
}
