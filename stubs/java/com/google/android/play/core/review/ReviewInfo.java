// Stand-in for Play In-App Review: a token to launch the review flow with.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
