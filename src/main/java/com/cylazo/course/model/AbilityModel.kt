/*
 * Holds a learner's running counters for word, grammar, spoken, video and content activity and
 * turns them into four Float ability scores, each capped at 1. The getters read the counters on
 * every call, so the scores always match the current counts.
 */
package com.cylazo.course.model

import java.io.Serializable

data class AbilityModel(
        var used:Boolean = false,
        var wordTotal:Int = 0,
        var wordRight:Int = 0,
        var grammarTotal:Int = 0,
        var grammarRight:Int = 0,
        var spokenTotal:Int = 0,
        var spokenUserTotal:Int = 0,
        var spokenScoreTotal:Int = 0,
        var videoTotal:Int = 0,
        var videoPlayTotal:Int = 0,
        var contentTotal:Int = 0,
        var contentRight:Int = 0
):Serializable{
    val spokenAbility:Float
        get() {
            var iq = 0
            if(spokenUserTotal>0){
                // This is the average score per user, cut down to a whole number before the cap,
                // so a total score of 250 over 3 users gives 83, which becomes 0.83.
                iq = (spokenScoreTotal*1.0/spokenUserTotal).toInt()
            }
            if(iq > 100){
                return 1F
            }
            return iq/100F
        }
    val wordAbility:Float
        get(){
            if(wordTotal==0){
                return 0F
            }
            // A right count above the total is capped at 1; otherwise 3 right out of 4 gives 0.75.
            return if(wordRight>wordTotal){
                1F
            }else{
                wordRight.toFloat()/wordTotal
            }
        }
    val grammarAbility:Float
        get(){
            if(grammarTotal==0){
                return 0F
            }
            return if(grammarRight>grammarTotal){
                1F
            }else{
                grammarRight.toFloat()/grammarTotal
            }
        }
    val contentAbility:Float
        get(){
            // video and content each contribute up to 50 points
            var eq = 0
            if(videoTotal>0){
                // Each half is cut down by integer division, so 2 of 3 videos played gives 33, and
                // 4 of 4 content right adds 50, for 0.83.
                eq += videoPlayTotal*50/videoTotal
            }
            if(contentTotal>0){
                eq += contentRight*50/contentTotal
            }
            if(eq > 100){
                return 1F
            }
            return eq/100F
        }
}
