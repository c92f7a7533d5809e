/*
 * Filters values before passing them to upstream, in one of two modes fixed by the constructor
 * used. The FeatureObserver constructor sets kind 0, which forwards the first non-null h from a
 * layout info's list and drops values that have none. The FlowCondition constructor sets kind 1,
 * which forwards values that pass the check and otherwise throws AbortFlowException to stop the
 * flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.slidingpanelayout.widget

import androidx.window.layout.c0_2
import androidx.window.layout.h

import app.feedback.FlowCondition

import feature.FeatureObserver

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class c_2 : FlowCollector<Any?> {

    val kind: Int
    val upstream: FlowCollector<Any?>
    /**
     * Typed Any? because what it holds depends on kind; kind 0 stores it but never reads it.
     */
    val predicate: Any?

    constructor(predicate: FlowCondition, upstream: FlowCollector<Any?>) {
        kind = 1
        this.predicate = predicate
        this.upstream = upstream
    }

    constructor(upstream: FlowCollector<Any?>, predicate: FeatureObserver) {
        kind = 0
        this.upstream = upstream
        this.predicate = predicate
    }

    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> {
                val info = (value as c0_2)
                // first non-null display feature, which is cast to h
                val data = (info.a as Iterable<*>).firstOrNull { (it as h?) != null } as? h
                if (data != null) {
                    upstream.emit(data)
                }
            }
            else -> {
                val predicate = predicate as FlowCondition
                val result = predicate.check(value)

                if (result as Boolean) {
                    upstream.emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
