package unnamed;

/**
 * Bit math.
 *
 */
final class BitMath
{
    /** Prevent instantiation of this class. */
    private BitMath() { }
    
    /**
     * Count leading zeros.
     *
     * @param value The value.
     *
     * @return The leading zero count in the 32-bit word.  For negative values, 0 is returned.
     */
    private static int countLeadingZeros(int value)
    {
        // Zero has 32 leading zeros; a negative value has its top bit set, so 0.
        if (value <= 0) return (value == 0) ? 32 : 0;
        int count = 0;
        // Narrows in 16- then 8-bit steps before counting single bits. For 1: 16, then 24, then 7
        // shifts reach the top bit, giving 31.
        if ((value & 0xffff0000) == 0) { count = 16; value <<= 16; }
        if ((value & 0xff000000) == 0) { count += 8; value <<= 8; }
        while (value > 0) { ++count; value <<= 1; }
        return count;
    }
    
    /**
     * Count leading zeros.
     *
     * @param value The value.
     *
     * @return The leading zero count in the 64-bit long integer.  For negative values, 0
     *         is returned.
     */
    static int countLeadingZeros(final long value)
    {
        final int hi;
        // Only a fully zero high word adds the low word's count, e.g. 1L gives 32 + 31 = 63.
        if ((hi = countLeadingZeros((int)(value >> 32))) == 32)
        {
            return 32 + countLeadingZeros((int)(value));
        }
        else return hi;
    }
    
    /**
     * Shift right with jamming.  Shift the value right in unsigned mode.  Preserve the
     * least significant bit if any bits were shifted out.  This is a 64-bit operation.
     *
     * @param value The value to shift.
     * @param count The shift count.
     *
     * @return The result.
     */
    static long shiftRightJam(final long value, final int count)
    {
        /* If the value is already very small, we're left with jam.  Otherwise, if any
         * bits are lost, jam them all into the least significant bit and shift the rest. */
        if (count >= 64) return (value == 0) ? 0 : 1;
        else if (count == 0 || value << (64 - count) == 0L) return value >>> count;
        else return (value >>> count) | 1L;
    }
    
    /**
     * Shift right with rounding.  Shift the value in unsigned mode.  Round the centermost
     * shifted bit to the last remaining bit.  This is a 64-bit operation.
     *
     * @param value The value to shift.
     * @param count The shift count.
     *
     * @return The result.
     */
    static long shiftRightRound(final long value, final int count)
    {
        /* We are not interested in values that are shifted right by more bits
         * than they contain. */
        if (count > 64) return 0;
        
        /* Extract rounding bit and the shifted value. */
        final long drop;
        // Count 64 is handled apart because Java masks long shift counts to six bits, so value <<
        // 0 would keep every bit.
        final long r;
        if (count == 64)
        {
            drop = value;
            r = 0L;
        }
        else
        {
            // drop holds the shifted-out bits at the top (none for count 0, where value << 64
            // would keep them all). Its sign bit is the half bit, and Long.MIN_VALUE means
            // exactly one half.
            drop = count == 0 ? 0L : value << (64 - count);
            r = value >>> count;
        }
        
        /* Round to the nearest of two representations.  If the shifted out bits are
         * greater than 1/2, round up.  If exactly 1/2, round up only if the value is odd,
         * so the result is even. */
        final boolean roundup = (drop < 0L) && ((drop != Long.MIN_VALUE) || ((r & 1L) == 1L));
        // Ties go to even: 6 >> 2 rounds 1.5 to 2, and 2 >> 2 rounds 0.5 to 0.
        return roundup ? r + 1 : r;
    }
}
