package di;

/**
 * The activity that hosts the guide: once the guide is finished it shows the song list.
 */
public interface BillingHost {
    void showListScreen();
}
