package app.dashboard;

import android.content.Context;

import app.data.DataSource;
import app.db.Database;
import app.di.Provider;
import app.network.NetworkClient;
import app.network.NetworkService;
import app.repository.ProductRepository;
import app.settings.SettingsStore;

import java.util.concurrent.Executor;

/**
 * Provider that builds a new NetworkService on every get, asking each dependency's provider at
 * that moment.
 */
public final class ServiceFactory implements Provider {

    public Object contextProvider;
    public Object settingsProvider;
    public Object dbProvider;
    public Object networkProvider;
    public Object executorProvider;
    public Object repositoryProvider;
    public Object dataProvider;

    /**
     * Leaves every provider null, so get throws until the fields are assigned.
     */
    public ServiceFactory() {
    }

    public ServiceFactory(Provider contextProvider, Provider settingsProvider,
                          Provider dbProvider, Provider networkProvider, Provider executorProvider,
                          Provider repositoryProvider, Provider dataProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.dbProvider = dbProvider;
        this.networkProvider = networkProvider;
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        // Argument order and casts must match the NetworkService constructor. A provider that
        // returns the wrong type fails here with ClassCastException.
        return new NetworkService(
                (Context) ((Provider) contextProvider).get(),
                (SettingsStore) ((Provider) settingsProvider).get(),
                (Database) ((Provider) dbProvider).get(),
                (NetworkClient) ((Provider) networkProvider).get(),
                (Executor) ((Provider) executorProvider).get(),
                (ProductRepository) ((Provider) repositoryProvider).get(),
                (DataSource) ((Provider) dataProvider).get()
        );
    }

}
