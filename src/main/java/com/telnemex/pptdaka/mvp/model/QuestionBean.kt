/*
 * Serializable question text and image, carried between activities as an intent extra.
 */
package com.telnemex.pptdaka.mvp.model

import java.io.Serializable

class QuestionBean : Serializable{
    var content: String? = null
    var image: String? = null
}
