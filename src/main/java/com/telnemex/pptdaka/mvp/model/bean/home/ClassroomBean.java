/*
 * Holds an icon's photo, seat number and name, and can be passed through Java serialization.
 */
package com.telnemex.pptdaka.mvp.model.bean.home;

import java.io.Serializable;

/** 讲堂bean
 */

public class ClassroomBean implements Serializable {
    public String iconPhoto;
    public int iconSeat;
    public String iconName;
}
