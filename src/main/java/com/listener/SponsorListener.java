/*
 * Callback that hands a SponserParentModel back to the code that registered it.
 */
package com.listener;

import com.Models.SponserParentModel;

public interface SponsorListener {
    void onCallBack(SponserParentModel sponserParentModel);
}
