package unnamed;

/**
 * Natural logarithm, exponential and arc tangent for the map projection. CLDC's Math has none of
 * them, so they are computed here with plain arithmetic. Arguments and results are the raw bits
 * of doubles (Double.doubleToLongBits).
 */
final class MathUtil {
    private static final double LN2 = 0.6931471805599453;
    private static final double SQRT3 = 1.7320508075688772;
    private static final double PI = 3.141592653589793;

    private MathUtil() {
    }

    static long log(long bits) {
        double x = Double.longBitsToDouble(bits);
        if (x != x || x < 0) {
            return Double.doubleToLongBits(Double.NaN);
        }
        if (x == 0) {
            return Double.doubleToLongBits(Double.NEGATIVE_INFINITY);
        }
        if (x == Double.POSITIVE_INFINITY) {
            return bits;
        }
        // x = m * 2^e with m in [1, 2), then m brought near 1.
        int e = (int) ((bits >> 52) & 0x7ff) - 1023;
        double m = Double.longBitsToDouble((bits & 0xfffffffffffffL) | (1023L << 52));
        if (m > 1.4142135623730951) {
            m /= 2;
            e++;
        }
        // ln m = 2 atanh s, s = (m - 1) / (m + 1), |s| < 0.18
        double s = (m - 1) / (m + 1), s2 = s * s, term = s, sum = 0;
        for (int n = 1; n < 40; n += 2) {
            sum += term / n;
            term *= s2;
        }
        return Double.doubleToLongBits(e * LN2 + 2 * sum);
    }

    static long exp(long bits) {
        double x = Double.longBitsToDouble(bits);
        if (x != x) {
            return bits;
        }
        if (x > 709.782712893384) {
            return Double.doubleToLongBits(Double.POSITIVE_INFINITY);
        }
        if (x < -745.1332191019412) {
            return Double.doubleToLongBits(0.0);
        }
        // x = k ln2 + r, |r| <= ln2 / 2
        int k = (int) Math.floor(x / LN2 + 0.5);
        double r = x - k * LN2, term = 1, sum = 1;
        for (int n = 1; n < 25; n++) {
            term *= r / n;
            sum += term;
        }
        // times 2^k, in two steps so that neither factor leaves the normal range
        int half = k / 2;
        sum *= Double.longBitsToDouble((long) (half + 1023) << 52);
        sum *= Double.longBitsToDouble((long) (k - half + 1023) << 52);
        return Double.doubleToLongBits(sum);
    }

    static long atan(long bits) {
        double x = Double.longBitsToDouble(bits);
        if (x != x) {
            return bits;
        }
        boolean negative = x < 0;
        if (negative) {
            x = -x;
        }
        boolean inverted = x > 1;
        if (inverted) {
            x = 1 / x;
        }
        // atan x = pi/6 + atan((x sqrt3 - 1) / (sqrt3 + x)), which brings x below 2 - sqrt3
        boolean shifted = x > 0.2679491924311227;
        if (shifted) {
            x = (x * SQRT3 - 1) / (SQRT3 + x);
        }
        double x2 = x * x, term = x, sum = 0;
        for (int n = 1; n < 40; n += 2) {
            sum += term / n;
            term *= -x2;
        }
        if (shifted) {
            sum += PI / 6;
        }
        if (inverted) {
            sum = PI / 2 - sum;
        }
        return Double.doubleToLongBits(negative ? -sum : sum);
    }
}
