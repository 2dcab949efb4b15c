/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.cylazo.event

class ReviewChoiceBeginEvent()  //复习选择题开始更新进度
