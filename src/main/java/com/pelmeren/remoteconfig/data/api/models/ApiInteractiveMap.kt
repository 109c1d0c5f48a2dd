/*
 * Data-layer interactive map whose Android part is required, while poi may be null.
 */
package com.pelmeren.remoteconfig.data.api.models

import com.pelmeren.remoteconfig.domain.models.InteractiveMap

data class ApiInteractiveMap(
    override val android: ApiInteractiveMapAndroid,
    override val poi: String?,
) : InteractiveMap
