/*
 * Screen contract the assets presenter drives: progress display, delivery of loaded assets, and
 * refresh requests after changes.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.assetsModels.AllAssets;

public interface AssetsView extends ProgressInterface{

    void onAssetLoaded(AllAssets assets);
    public void refresh();

}
