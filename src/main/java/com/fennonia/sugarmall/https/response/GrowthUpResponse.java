/*
 * Response type whose payload is the nested data class, read through its public fields.
 */
package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GrowthUpResponse extends ResponseWithData<GrowthUpResponse.data> {
    /**
     * The reward totals and applyStatus arrive as strings, while the level and friend counts are
     * ints; there are no accessors.
     */
    public static class data{
        public String last30daysRewards;
        public String userLast30daysRewards;
        public int userLevel;
        public int userValidFriendNumber;
        public int validFriendNumber;
        public String applyStatus;
        public String applyFailReason;
        public boolean canApplyLevelUp;
    }
}
