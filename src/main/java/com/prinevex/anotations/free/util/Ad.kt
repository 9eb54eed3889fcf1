/*
 * Holds at most one loaded interstitial ad for the whole process. loadInterstitialAd requests an
 * ad, stores it on success and clears it on failure. showInterstitialAd shows a ready ad; on
 * dismissal or show failure it clears the ad, runs onAdClosed and starts the next load. When no ad
 * is ready, it starts a load and runs onAdClosed at once, so callers can continue whether or not
 * an ad appears.
 */
package com.prinevex.anotations.free.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object Ad {
    /**
     * The ad and adIsLoaded are set together in every callback, and showing requires both.
     */
    private var interstitialAd: InterstitialAd? = null
    private var adIsLoaded = false

    /**
     * Calls are not deduplicated: each one issues a new request, and whichever load callback
     * arrives last sets the fields.
     */
    fun loadInterstitialAd(context: Context){
        val adRequest = AdRequest.Builder().build()
        val adUnitId =
            "ca-app-pub-3940256099942544/1033173712"

        InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                adIsLoaded = true
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                adIsLoaded = false
            }
        })
    }

    fun showInterstitialAd(context: Context, onAdClosed: (() -> Unit)? = null) {
        if (adIsLoaded && interstitialAd != null) {
            // The callback is attached before show so that dismissal and failure events reach it.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // A shown ad can't be shown again, so it is dropped until the next one loads.
                    interstitialAd = null
                    adIsLoaded = false
                    onAdClosed?.invoke()
                    loadInterstitialAd(context)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    adIsLoaded = false
                    onAdClosed?.invoke() // Por si falla el anuncio
                    loadInterstitialAd(context)
                }
            }

            // show needs an Activity; for any other Context the cast gives null and nothing is
            // shown.
            val activity = context as? AppCompatActivity
            if (activity != null) {
                interstitialAd?.show(activity)
            }
        } else {
            // Si no hay anuncio disponible, igual ejecutamos el callback
            loadInterstitialAd(context)
            // The callback runs immediately, without waiting for the load that was just started.
            onAdClosed?.invoke()
        }
    }
}
