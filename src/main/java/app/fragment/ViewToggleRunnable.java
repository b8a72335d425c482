package app.fragment;

import android.view.View;

/**
 * Switches ZenlaRexFragment between its loading and loaded states. Both lists and their
 * progress bars swap together, and the shared loading indicator follows.
 */
public final class ViewToggleRunnable implements Runnable
{
    // 0 shows the progress bars, any other value shows the loaded content
    public final int mode;

    public final ZenlaRexFragment owner;

    public ViewToggleRunnable(ZenlaRexFragment owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // Any mode other than 0 takes the default branch, so 1 and 5 behave alike. The owner's
        // list, cups layout and progress bars must already be looked up before this runs.
        switch (mode)
        {
            case 0:
            {
                owner.listProgressBar.setVisibility(View.VISIBLE);
                owner.waterListView.setVisibility(View.GONE);
                owner.waterCupsProgressBar.setVisibility(View.VISIBLE);
                owner.waterCupsLayout.setVisibility(View.GONE);
                owner.progress.showProgress();
                break;
            }

            default:
            {
                owner.listProgressBar.setVisibility(View.GONE);
                owner.waterListView.setVisibility(View.VISIBLE);
                owner.waterCupsProgressBar.setVisibility(View.GONE);
                owner.waterCupsLayout.setVisibility(View.VISIBLE);
                owner.progress.hideProgress();
            }
        }
    }
}
