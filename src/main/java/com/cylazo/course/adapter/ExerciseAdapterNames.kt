package com.cylazo.course.adapter

/** The dialogue exercise's sentence list under the name the DHT template uses. */
typealias DhtExerciseAdapter = DHTExerciseAdapter

/** The word fill-in exercise's subject slots under the name the word TKT template uses. */
typealias WordTktAdapter = WordTKTSubjectAdapter
