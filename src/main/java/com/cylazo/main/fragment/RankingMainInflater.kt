/*
 * Exposes the ranking screen's binding inflate function as a value for callers that expect an
 * inflater function.
 */
package com.cylazo.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.RankingMainBinding

internal val rankingMainInflater: (LayoutInflater, ViewGroup?, Boolean) -> RankingMainBinding = RankingMainBinding::inflate
