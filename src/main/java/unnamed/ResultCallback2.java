/*
 * Callback for fetch outcomes: one method receives the loaded data with its keys, fetcher and
 * source, the other the failure's exception.
 */
package unnamed;

public interface ResultCallback2
{
    void onDataFetcherReady(final DigestableKey key, final Object data, final DataFetcher2 fetcher, final int dataSource, final DigestableKey attemptedKey);

    void onDataFetcherFailed(final DigestableKey key, final Exception exception, final DataFetcher2 fetcher, final int dataSource);
}
