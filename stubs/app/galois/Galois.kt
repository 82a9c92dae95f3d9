// Stand-ins for ZXing's GenericGF and GenericGFPoly (zxing core keeps their tables, zero/one, buildMonomial and the
// polynomial class package-private): a Galois field GF(size) with its exp/log tables, and polynomials over it with
// coefficients from the highest degree down.
package app.galois

class GaloisField(primitive: Int, val size: Int, val generatorBase: Int) {
    val expTable = IntArray(size)
    val logTable = IntArray(size)

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            x *= 2
            if (x >= size) {
                x = (x xor primitive) and (size - 1)
            }
        }
        for (i in 0 until size - 1) {
            logTable[expTable[i]] = i
        }
    }

    val zero = GaloisPolynomial(this, intArrayOf(0))
    val one = GaloisPolynomial(this, intArrayOf(1))

    fun multiply(a: Int, b: Int): Int =
        if (a == 0 || b == 0) 0 else expTable[(logTable[a] + logTable[b]) % (size - 1)]

    fun inverse(a: Int): Int {
        if (a == 0) throw ArithmeticException()
        return expTable[size - logTable[a] - 1]
    }

    fun buildMonomial(degree: Int, coefficient: Int): GaloisPolynomial {
        require(degree >= 0)
        if (coefficient == 0) return zero
        val coefficients = IntArray(degree + 1)
        coefficients[0] = coefficient
        return GaloisPolynomial(this, coefficients)
    }
}

class GaloisPolynomial(private val field: GaloisField, coefficients: IntArray) {
    private val coefficients: IntArray

    /**
     * ZXing's GenericGFPoly keeps the caller's array when it has no leading zero, but this stub
     * always stores a trimmed copy.
     */
    init {
        require(coefficients.isNotEmpty())
        var first = 0
        while (first < coefficients.size - 1 && coefficients[first] == 0) first++
        this.coefficients = coefficients.copyOfRange(first, coefficients.size)
    }

    fun degree(): Int = coefficients.size - 1

    fun isZero(): Boolean = coefficients[0] == 0

    fun coefficient(degree: Int): Int = coefficients[coefficients.size - 1 - degree]

    fun evaluateAt(a: Int): Int {
        if (a == 0) return coefficient(0)
        if (a == 1) return coefficients.fold(0) { acc, c -> acc xor c }
        var result = coefficients[0]
        for (i in 1 until coefficients.size) {
            result = field.multiply(a, result) xor coefficients[i]
        }
        return result
    }

    /**
     * ZXing throws IllegalArgumentException when the two polynomials come from different GenericGF
     * fields, but this stub never compares fields.
     */
    fun addOrSubtract(other: GaloisPolynomial): GaloisPolynomial {
        if (isZero()) return other
        if (other.isZero()) return this
        var smaller = coefficients
        var larger = other.coefficients
        if (smaller.size > larger.size) {
            smaller = larger.also { larger = smaller }
        }
        val sum = IntArray(larger.size)
        val diff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, diff)
        for (i in diff until larger.size) {
            sum[i] = smaller[i - diff] xor larger[i]
        }
        return GaloisPolynomial(field, sum)
    }

    /**
     * ZXing throws IllegalArgumentException here too when the fields differ, but this stub makes
     * no same-field check and uses this polynomial's field tables for the products.
     */
    fun multiply(other: GaloisPolynomial): GaloisPolynomial {
        if (isZero() || other.isZero()) return field.zero
        val product = IntArray(coefficients.size + other.coefficients.size - 1)
        for (i in coefficients.indices) {
            for (j in other.coefficients.indices) {
                product[i + j] = product[i + j] xor field.multiply(coefficients[i], other.coefficients[j])
            }
        }
        return GaloisPolynomial(field, product)
    }

    fun multiplyByScalar(scalar: Int): GaloisPolynomial {
        if (scalar == 0) return field.zero
        if (scalar == 1) return this
        return GaloisPolynomial(field, IntArray(coefficients.size) { field.multiply(coefficients[it], scalar) })
    }

    fun multiplyByMonomial(degree: Int, coefficient: Int): GaloisPolynomial {
        require(degree >= 0)
        if (coefficient == 0) return field.zero
        val product = IntArray(coefficients.size + degree)
        for (i in coefficients.indices) {
            product[i] = field.multiply(coefficients[i], coefficient)
        }
        return GaloisPolynomial(field, product)
    }
}
