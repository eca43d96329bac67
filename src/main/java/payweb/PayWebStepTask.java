/*
 * One helper plays two roles chosen by how it is used. As a ThrowingFunction, it replaces the
 * URL's plan alias with the billing product id. As a Callback, its step picks the action: 1 builds
 * the presenter's extra query params, 2 stores the purchase request id, and any other step stores
 * the custom auth token. PayWebPresenter.prepareSession wires steps 1 to 3, and loadUpsellUrl uses
 * step 0 as the function.
 */
package payweb;

import androidx.compose.ui.platform.b2_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Optional;

import app.functional.Callback;
import app.functional.ThrowingFunction;

import app.storage.FullNameDetail;

import app.task.Task2;

import deeplink.DeepLinkParams;

import app.query.NamedQueryParam;
import app.query.QueryParam;

public final class PayWebStepTask implements ThrowingFunction<DeepLinkParams, Task2<DeepLinkParams>>, Callback<Object> {

    public final PayWebPresenter presenter;
    public final int step;


    public PayWebStepTask(PayWebPresenter presenter, int step) {
        this.presenter = presenter;
        this.step = step;
    }

    @Override
    public final Task2<DeepLinkParams> apply3(DeepLinkParams deepLinkParams) {
        String plan = deepLinkParams.getQueryParameter("plan");
        if (plan != null) {
            String productId = presenter.billing.getProductIdFromAlias(plan);
            // Every existing plan entry is removed before the product id is added, so exactly one
            // plan param remains. For example, plan=annual becomes plan set to the product id
            // billing maps from the alias annual.
            if (deepLinkParams.queryParams == null) {
                deepLinkParams.queryParams = new ArrayList<>();
            }
            if (!deepLinkParams.queryParams.isEmpty()) {
                for (Iterator<QueryParam> iter = deepLinkParams.queryParams.iterator(); iter.hasNext(); )
                    if (iter.next().getName().equals("plan")) iter.remove();
            }

            deepLinkParams.queryParams.add(new NamedQueryParam("plan", productId));
            // Clearing the caches forces the query string and URI to be rebuilt from the edited
            // list.
            deepLinkParams.cachedQuery = null;
            deepLinkParams.cachedUri = null;
        }
        return Task2.forResult(deepLinkParams);
    }

    @Override
    public final void accept(Object value) {
        switch (step) {
            case 1:
                // The empty check makes this a one-time build, so a later prepareSession on the
                // same presenter does not append duplicate entries.
                if (presenter.extraParams.isEmpty()) {
                    //SID
                    presenter.addParam("sid", presenter.attribution.computeKey());

                    //ANALYTIC PARAMS
                    presenter.addParam("disableTrackingPurchase", Boolean.toString(true));
                    // source was set by loadPurchaseUrl or loadUpsellUrl before prepareSession
                    // started, so it reflects the current load.
                    presenter.addParam("source", presenter.source);

                    //DEVICE INFO
                    presenter.userProfile.getFirebaseAppInstanceId().ifPresent(new ProfileNameConsumer(presenter, 1));
                    presenter.userProfile.getAdId().ifPresent(new ProfileIdConsumer(presenter, 1));
                    String adid = presenter.userProfile.getAdjustId();
                    if (b2_2.t0(adid)) {
                        presenter.addParam("adjustId", adid);
                    }
                    presenter.addParam("mobileDeeplink", "deeplink://purchaseSuccess");

                    //PURCHASE REQUEST ID
                    presenter.addParam("purchaseRequestId", presenter.purchaseRequestId);

                    //CUSTOM AUTH TOKEN
                    if (presenter.customAuthToken != null) {
                        presenter.addParam("customAuthToken", presenter.customAuthToken);
                    }

                    //EXISTING USER INFO
                    String fullName = presenter.userSession.getFullName().trim();

                    FullNameDetail fullNameDetail;
                    if (b2_2.t0(fullName)) {
                        // The split only counts words; the names are cut at the last space. For
                        // example, "Ana Maria Lopez" gives first name "Ana Maria" and last name
                        // "Lopez", while a single word becomes the first name with no last name.
                        String[] wordsCount = fullName.split(" +");
                        if (wordsCount.length > 1) {
                            String firstName = fullName.substring(0, fullName.lastIndexOf(' '));
                            String lastName = fullName.substring(fullName.lastIndexOf(' ') + 1);
                            fullNameDetail = new FullNameDetail(Optional.ofNullable(firstName), Optional.ofNullable(lastName));
                        } else {
                            fullNameDetail = new FullNameDetail(Optional.ofNullable(fullName), Optional.ofNullable(null));
                        }
                    } else {
                        fullNameDetail = new FullNameDetail(Optional.empty(), Optional.empty());
                    }

                    fullNameDetail.firstName.ifPresent(new ProfileNameConsumer(presenter, 0));
                    fullNameDetail.lastName.ifPresent(new ProfileIdConsumer(presenter, 0));
                    presenter.userProfile.getPlatform();
                    presenter.addParam("platform", "android");
                    String mail = presenter.userSession.getUserMail();
                    if (b2_2.t0(mail)) {
                        presenter.addParam("email", mail);
                    }
                }
                break;
            case 2:
                //SET PURCHASE REQUEST ID
                presenter.purchaseRequestId = (String) value;
                break;
            // prepareSession uses step 3 for the auth token, and any step other than 1 or 2 also
            // lands here.
            default:
                //SET CUSTOM AUTH TOKEN
                presenter.customAuthToken = (String) value;
                break;
        }
    }
}
