/*
 * Callbacks for an ad placement's lifecycle: start, load, load failure, show, show failure, close
 * and a change of adapter instance, with each failure reported either as a String or as an
 * AdError.
 */
package unnamed;

public interface InstanceListener {
    void onInstanceStarted(AdPlacement adPlacement);

    void onInstanceLoaded(AdPlacement adPlacement);

    void onInstanceLoadFailed(AdPlacement adPlacement, String error);

    void onInstanceLoadError(AdPlacement adPlacement, AdError adError);

    void onInstanceClosed(AdPlacement adPlacement);

    void onAdapterInstanceChanged(AdapterInstance adapterInstance, AdPlacement adPlacement);

    void onInstanceShown(AdPlacement adPlacement);

    void onInstanceShowFailed(AdPlacement adPlacement, String error);

    void onInstanceShowError(AdPlacement adPlacement, AdError adError);
}
