/*
 * One feedback message and its contact, which BKRepository.getFeedback sends as JSON.
 */
package com.gum.meteorological.horizon.bean

data class BKFeedbackBean(val content: String, val contact: String)
