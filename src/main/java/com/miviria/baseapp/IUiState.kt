/*
 * Marker type for UI state; @Keep stops code shrinkers removing it.
 */
package com.miviria.baseapp

import androidx.annotation.Keep

@Keep
interface IUiState {

}
