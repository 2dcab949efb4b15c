/*
 * isPlay is false unless the caller passes true at construction.
 */
package com.cylazo.event

class WriteFinished(val isPlay:Boolean = false) //书写完成
