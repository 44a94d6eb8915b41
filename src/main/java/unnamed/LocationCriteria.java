/*
 * Android Criteria with one setter that requires speed and bearing together, and
 * setPreferredAccuracy as another name for the horizontal accuracy.
 */
package unnamed;

import android.location.Criteria;

/**
 * Anforderungen an den Standort-Provider.
 */
public class LocationCriteria extends Criteria {

    public void setSpeedAndCourseRequired(boolean required) {
        setSpeedRequired(required);
        setBearingRequired(required);
    }

    /** 3: hohe Genauigkeit. */
    public void setPreferredAccuracy(int accuracy) {
        setHorizontalAccuracy(accuracy);
    }
}
