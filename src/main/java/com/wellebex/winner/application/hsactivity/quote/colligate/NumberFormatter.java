/*
 * Static helpers that turn amounts and percentages into short display strings. Large amounts are
 * scaled by ten-thousands, hundred-millions or hundred-billions, and the matching Chinese unit is
 * appended.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.text.DecimalFormat;

public final class NumberFormatter
{
    private static DecimalFormat threeDecimalFormat = new DecimalFormat("###,##0.000");
    private static DecimalFormat twoDecimalFormat = new DecimalFormat("###,##0.00");
    private static DecimalFormat wholeFormat = new DecimalFormat("###,##0");
    private static DecimalFormat shortFormat = new DecimalFormat("#.##");

    public static String formatAmount(double input)
    {
        String result;
        if (input == 0.0D)
        {
            result = "0.00";
        }
        else
        {
            // Scales are tried from largest to smallest, and each needs a quotient strictly above
            // 1 in size. For example, 250000000 gives 2.5 at the hundred-million step and prints
            // 2.500亿, while exactly 100000000 gives 1.0, fails that test and prints 10,000.000万.
            double value = input / 1.0E11D;
            if (Math.abs(value) > 1.0D)
            {
                result = threeDecimalFormat.format(value) + "千亿";
            }
            else
            {
                value = input / 1.0E8D;
                if (Math.abs(value) > 1.0D)
                {
                    result = threeDecimalFormat.format(value) + "亿";
                }
                else
                {
                    value = input / 1.0E4D;
                    if (Math.abs(value) > 1.0D)
                    {
                        result = threeDecimalFormat.format(value) + "万";
                    }
                    else
                    {
                        // Amounts up to 10000 in size are printed unscaled with three decimals.
                        result = threeDecimalFormat.format(input);
                    }
                }
            }
        }

        return result;
    }

    public static String formatAmount(long input)
    {
        String result;
        // This overload divides by float constants and formats with #.##, so it prints at most two
        // decimals and no grouping. For example, 25000 prints as 2.5万, and zero prints as 0.
        double value = input / 1.0E11F;
        if (Math.abs(value) > 1.0D)
        {
            result = shortFormat.format(value) + "千亿";
        }
        else
        {
            value = input / 1.0E8F;
            if (Math.abs(value) > 1.0D)
            {
                result = shortFormat.format(value) + "亿";
            }
            else
            {
                value = input / 1.0E4F;
                if (Math.abs(value) > 1.0D)
                {
                    result = shortFormat.format(value) + "万";
                }
                else
                {
                    result = shortFormat.format(input);
                }
            }
        }

        return result;
    }

    public static String formatPercent(double absPercent)
    {
        String donFormatStr;
        if (absPercent == 0.0D)
        {
            // Zero is shown as -- rather than 0.00%; other values get two decimals, so 3.456
            // becomes 3.46%.
            donFormatStr = "--";
        }
        else
        {
            donFormatStr = twoDecimalFormat.format(absPercent) + "%";
        }

        return donFormatStr;
    }
}
