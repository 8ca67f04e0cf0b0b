/*
 * Holds week and month calorie figures, with an average, a high and a total for each, as six
 * strings read and written through plain accessors.
 */
package com.zalbemex.burn.models;

public class RecentCaloriesBurnedCountModel extends Model {

    /**
     * The values stay as text and start null. Unlike RecentCaloriesModel, this class has no
     * lifetime figures, so a caller that needs arithmetic must parse each value and handle null or
     * non-numeric text.
     */
    private String mWeekaverage, mWeekhigh, mWeektotal, mMonthaverage, mMonthhigh, mMonthtotal;

    /**
     * The accessor names keep the m prefix of the fields, as in getmWeekaverage.
     */
    public String getmWeekaverage() {
        return mWeekaverage;
    }

    public void setmWeekaverage(String mWeekaverage) {
        this.mWeekaverage = mWeekaverage;
    }

    public String getmWeekhigh() {
        return mWeekhigh;
    }

    public void setmWeekhigh(String mWeekhigh) {
        this.mWeekhigh = mWeekhigh;
    }

    public String getmWeektotal() {
        return mWeektotal;
    }

    public void setmWeektotal(String mWeektotal) {
        this.mWeektotal = mWeektotal;
    }

    public String getmMonthaverage() {
        return mMonthaverage;
    }

    public void setmMonthaverage(String mMonthaverage) {
        this.mMonthaverage = mMonthaverage;
    }

    public String getmMonthhigh() {
        return mMonthhigh;
    }

    public void setmMonthhigh(String mMonthhigh) {
        this.mMonthhigh = mMonthhigh;
    }

    public String getmMonthtotal() {
        return mMonthtotal;
    }

    public void setmMonthtotal(String mMonthtotal) {
        this.mMonthtotal = mMonthtotal;
    }
}
