/*
 * Stand-ins (kept beside AppUtils, which they extend, rather than in stubs/) for the curve classes of the library branch merged into app.util.AppUtils
 * (createInterpolator, ConstraintLayout's motion curve fitting): plain linear and constant curves
 * with the members AppUtils sets; no app job draws with them.
 */
package interpolation

import app.util.AppUtils

open class PiecewiseInterpolator(var x: DoubleArray = DoubleArray(0), var y: Array<DoubleArray> = emptyArray()) : AppUtils() {

    private fun segment(t: Double): Int {
        var i = 0
        while (i < x.size - 2 && t > x[i + 1]) i++
        return i
    }

    override fun interpolate(x: Double): Double = DoubleArray(y[0].size).also { interpolateInto(x, it) }[0]

    override fun interpolateInto(x: Double, out: DoubleArray) {
        val i = segment(x)
        val f = if (this.x.size < 2) 0.0 else (x - this.x[i]) / (this.x[i + 1] - this.x[i])
        for (d in out.indices) out[d] = if (this.x.size < 2) y[0][d] else y[i][d] + f * (y[i + 1][d] - y[i][d])
    }

    override fun interpolateFloatsInto(x: Double, out: FloatArray) {
        val values = DoubleArray(out.size)
        interpolateInto(x, values)
        for (d in out.indices) out[d] = values[d].toFloat()
    }

    override fun derivativeAt(x: Double): Double = DoubleArray(y[0].size).also { derivativesInto(x, it) }[0]

    override fun derivativesInto(x: Double, out: DoubleArray) {
        val i = segment(x)
        for (d in out.indices) out[d] = if (this.x.size < 2) 0.0 else (y[i + 1][d] - y[i][d]) / (this.x[i + 1] - this.x[i])
    }

    override fun getKnots(): DoubleArray = x
}

class SplineInterpolator : PiecewiseInterpolator() {
    var scratch = DoubleArray(0)
}

class ConstantInterpolator : AppUtils() {
    var x = 0.0
    var y = DoubleArray(0)

    override fun interpolate(x: Double): Double = y[0]

    override fun interpolateInto(x: Double, out: DoubleArray) {
        System.arraycopy(y, 0, out, 0, y.size)
    }

    override fun interpolateFloatsInto(x: Double, out: FloatArray) {
        for (d in y.indices) out[d] = y[d].toFloat()
    }

    override fun derivativeAt(x: Double): Double = 0.0

    override fun derivativesInto(x: Double, out: DoubleArray) {
        out.fill(0.0)
    }

    override fun getKnots(): DoubleArray = doubleArrayOf(x)
}
