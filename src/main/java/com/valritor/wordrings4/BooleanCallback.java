/*
 * One-method callback carrying a boolean outcome; ConsentManager.showConsentForm reports each
 * result through it.
 */
package com.valritor.wordrings4;

interface BooleanCallback {
	public void onResult(final boolean result);
}
