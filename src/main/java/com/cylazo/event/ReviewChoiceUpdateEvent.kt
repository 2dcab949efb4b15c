/*
 * Has no fields, so every instance is interchangeable with any other.
 */
package com.cylazo.event

class ReviewChoiceUpdateEvent()  //复习选择题每题更新进度
