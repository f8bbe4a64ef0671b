/*
 * Drives in-app purchases through the billing client. setProducts stores the Product array and
 * calls queryProducts, whose chained callbacks copy store details into matching Products and then
 * pass existing purchases to handlePurchases. Purchases reported later through the
 * a(billingResult, list) callback take the same route. handlePurchases sorts each purchase into a
 * PurchaseResult, sometimes waiting on asynchronous client calls, and calls finishPurchases once
 * every purchase has a result. finishPurchases applies the results to Products or to an event
 * listener according to the purchase mode read from PurchaseStore.instance, and callers poll the
 * outcome through getState and isPurchasing.
 */
package com.valritor.wordrings4;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class BillingManager extends BaseService implements u0.i_2
{
	private com.android.billingclient.api.a_2 client;
	private Activity activity = App.getInstance().getActivity();

	final boolean enabled = false;

	private Product[] products;
	private boolean purchasing;
	/**
	 * Outcome of the last request: -1 means none yet or a failure, 0 success or already owned, 1
	 * canceled; in offer mode finishPurchases copies latestCode into it instead.
	 */
	private int state = -1;
	/**
	 * One entry per purchase of the batch being handled; finishPurchases runs only when its size
	 * equals the batch size.
	 */
	private final ArrayList results = new ArrayList();
	private ItemsCallback listener;
	private ResultCallback modeListener;
	/**
	 * Set when launchPurchase finds client.d() false, so that finishPurchases can relaunch this
	 * product after the products are queried again.
	 */
	private Product pendingProduct;
	/**
	 * Taken from PurchaseStore.purchaseCallback on each launch and preferred over the other
	 * listeners by getActiveListener.
	 */
	private EventListener activeListener;

	public BillingManager()
	{
		this.client = com.android.billingclient.api.a_2.f(activity).b().c(this).a();
		App.getInstance().addListener(this);
	}
	/**
	 * Purchases with b() == 1 that are not yet f() go through an asynchronous client call and get
	 * their result in a callback, so the size check runs both after the loop and inside each
	 * callback; the check that sees the final result calls finishPurchases(b). A null list only
	 * resets state and purchasing in modes 2 and 3.
	 */
	private void handlePurchases(List list, final boolean b)
	{
		final int purchaseMode = this.getPurchaseMode();
		if (list != null) {
			// Without clearing, entries from an earlier batch would make the size comparison fire
			// too early or never.
			this.results.clear();
			Iterator<Purchase> iterator = list.iterator();
			Product product;
			while (iterator.hasNext()) {
				final Purchase purchase = iterator.next();
				// Only the first product ID of each purchase is looked up.
				product = this.findProduct(purchase.e().get(0));
				if (product == null) {
					this.results.add(new PurchaseResult(purchase, PurchaseStatus.UNKNOWN_PRODUCT));
				} else {
					if (purchase.b() == 1) {
						if (!purchase.f()) {
							if (product.type == 1) {
								this.client.b(u0.e_2.b().b(purchase.c()).a(), new u0.f_2() {
									@Override
									public void a(final com.android.billingclient.api.d_2 billingResult, final String s) {
										if (billingResult.b() == 0) {
											results.add(new PurchaseResult(purchase, PurchaseStatus.OK));
										} else {
											Util.logError("ERROR: " + billingResult.a());
											results.add(new PurchaseResult(purchase, PurchaseStatus.ACKNOWLEDGE_ERROR));
										}
										if (list.size() == results.size()) {
											finishPurchases(b);
										}
									}
								});
								continue;
							}
							if (product.type == 2) {
								this.client.a(u0.a_2.b().b(purchase.c()).a(), new u0.b_2() {
									@Override
									public void a(final com.android.billingclient.api.d_2 billingResult) {
										if (billingResult.b() == 0) {
											results.add(new PurchaseResult(purchase, PurchaseStatus.OK));
										} else {
											Util.logError("ERROR: " + billingResult.a());
											results.add(new PurchaseResult(purchase, PurchaseStatus.ACKNOWLEDGE_ERROR));
										}
										if (list.size() == results.size()) {
											finishPurchases(b);
										}
									}
								});
								continue;
							}
							continue;
						} else {
							this.results.add(new PurchaseResult(purchase, PurchaseStatus.ALREADY_ACKNOWLEDGED));
							continue;
						}
					} else {
						// Purchases whose b() is not 1 are recorded OK with no client call;
						// finishPurchases tells them apart by b() again.
						this.results.add(new PurchaseResult(purchase, PurchaseStatus.OK));
					}
				}
			}
			if (list.size() == this.results.size()) {
				this.finishPurchases(b);
			}
		} else {
			if (purchaseMode == 2 || purchaseMode == 3) {
				this.state = -1;
				this.purchasing = false;
			}
		}
	}

	/**
	 * A null result makes finishPurchases set owned or granted on the Product itself rather than
	 * raise an event.
	 */
	private EventListener getActiveListener()
	{
		// use active listener if overriden
		if (activeListener != null)
			return activeListener;

		if (listener instanceof EventListener)
			return (EventListener)listener;

		if (modeListener instanceof EventListener)
			return (EventListener)modeListener;

		return null;
	}

	/**
	 * Chains three asynchronous steps, each started from the previous callback: client.i, then
	 * client.g for details of every product, then client.h for existing purchases, ending in
	 * handlePurchases(list, true). A non-zero code or a null list at any step ends the chain with
	 * state -1 and purchasing false.
	 */
	private void queryProducts()
	{
		client.i(new u0.d_2()
			{
				@Override
				public void a(final com.android.billingclient.api.d_2 billingResult)
				{

					int code = billingResult.b();
					switch (code)
					{
						case 0: // success
							List list = new ArrayList();

							for (int i = 0; i < products.length; i++)
							{
								com.android.billingclient.api.f_2.b_2.a_2 userData = com.android.billingclient.api.f_2.b_2.a();

								userData.b(products[i].productId);
								// Every product is requested as "inapp", whatever its type field
								// holds.
								userData.c("inapp");
								list.add(userData.a());
							}

							com.android.billingclient.api.f_2.a_2 productData = com.android.billingclient.api.f_2.a();

							productData.b(list);
							client.g(productData.a(), new u0.g_2()
								{
									@Override
									public void a(com.android.billingclient.api.d_2 billingResult, List productDetailsList)
									{

										int code = billingResult.b();

										switch (code)
										{
											case 0: // success

												// product details might be null
												if (productDetailsList == null)
												{
													state = -1;
													purchasing = false;

													Util.logError("ERROR: product details are null");
													return;
												}

												// match product list with product IDs returned from store
												for (com.android.billingclient.api.e_2 detail : (List<com.android.billingclient.api.e_2>)productDetailsList)
												{

													Product product = findProduct(detail.d());

													// ignore unknown product IDs
													if (product == null)
														continue;

													// launchPurchase reads productDetails, so only
													// products matched here can be bought.
													product.loaded = true;
													product.title = detail.b();
													product.description = detail.a();
													product.price = detail.c().a();
													product.productDetails = detail;
												}

												u0.j_2 params = u0.j_2.a().b("inapp").a();

												client.h(params, new u0.h_2()
													{
														@Override
														public void a(com.android.billingclient.api.d_2 billingResult, List purchaseList)
														{

															int code = billingResult.b();

															switch (code)
															{
																case 0: // success

																	// calculate state of all purchases
																	if (purchaseList != null)
																	{
																		// true lets finishPurchases relaunch pendingProduct
																		// in offer mode.
																		handlePurchases(purchaseList, true);
																		return;
																	}
																	else
																	{
																		Util.logError("ERROR: failed to retrieve purchase history");
																	}

																	break;
																default:
																	Util.logError("ERROR: " + billingResult.a());
																	break;
															}

															state = -1;
															purchasing = false;
														}
													});
												break;
											default:
												Util.logError("ERROR: " + billingResult.a());
												state = -1;
												purchasing = false;
												break;
										}
									}
								});

							break;
						default:
							Util.logError("ERROR: " + billingResult.a());
							state = -1;
							purchasing = false;
							break;
					}
				}

				@Override
				public void b()
				{

					Util.logError("WARNING: billing service disconnected");
				}
			});
	}

	/**
	 * In offer mode (3) only the outcome of the pending Level from PurchaseStore counts:
	 * latestCode becomes 0 when its purchase has b() 1 and 1 when b() is 2, and a later result
	 * overwrites an earlier one. Other products with b() 1 go to the event listener, or else get
	 * owned (type 1, mode 2 only) or granted (type 2).
	 */
	private void finishPurchases(boolean queryProducts)
	{
		// check current purchase mode
		final int purchaseMode = getPurchaseMode();
		final EventListener eventListener = getActiveListener();

		Level pendingLevel = null;

		if (purchaseMode == 3 && PurchaseStore.instance != null)
			pendingLevel = PurchaseStore.instance.pendingItem;

		boolean requestFailed = false;
		int latestCode = -1;

		// apply the outcome of every processed purchase
		for (PurchaseResult result : (ArrayList<PurchaseResult>)results)
		{

			// product is null for UNKNOWN_PRODUCT results and is used only behind null checks.
			Product product = findProduct(result.purchase.e().get(0));

			switch (result.status)
			{
				case OK:
					int state = result.purchase.b();

					if (state == 1)
					{

						// unlock all relevant level data
						if (purchaseMode == 3 && product == pendingLevel)
						{
							latestCode = 0;
						}
						else if (product != null)
						{

							if (eventListener != null)
							{
								// The cast throws ClassCastException for a Product that is not a
								// Level.
								eventListener.onEvent(0, (Level)product);
							}
							else
							{

								switch (product.type)
								{
									case 1:

										if (purchaseMode == 2)
											product.owned = true;

										break;
									case 2:
										product.granted = true;
										break;
								}
							}
						}
					}
					else if (state == 2 && purchaseMode == 3 && product == pendingLevel)
					{
						latestCode = 1;
					}
					break;
				case UNKNOWN_PRODUCT:
					// the purchase list contains an unknown product ID
					break;
				case ALREADY_ACKNOWLEDGED:

					// treat purchase as completed in the store mode
					if (purchaseMode == 2 && result.purchase.b() == 1 && product != null && product.type == 2)
						product.granted = true;

					break;
				case ACKNOWLEDGE_ERROR:
					requestFailed = true;

					break;
			}
		}

		// lift purchase lock in store mode
		if (purchaseMode == 2)
		{
			// Example: one ACKNOWLEDGE_ERROR among three results gives state -1; none gives 0.
			state = (requestFailed == false) ? 0 : -1;
			purchasing = false;
		}

		// lift purchase lock in offer mode
		if (purchaseMode == 3)
		{

			// queryProducts is true only for the batch fetched by queryProducts, so a product
			// parked by launchPurchase is launched once products are reloaded; returning keeps
			// purchasing true.
			if (queryProducts && pendingProduct != null)
			{

				launchPurchase(pendingProduct);
				return;
			}
			else
			{

				// latestCode stays -1 when the pending level had no matching result.
				state = latestCode;
				purchasing = false;
			}
		}
	}
	/**
	 * Code 0 with a list goes to handlePurchases(list, false), so no relaunch follows; codes 1 and
	 * 7 set state 1 and 0. Only in mode 3 does this method clear purchasing itself.
	 */
	@Override
	public void a(com.android.billingclient.api.d_2 billingResult, List list)
	{
		final int code = billingResult.b();

		switch (code)
		{
			case 0: // success
				if (list != null)
				{
					handlePurchases(list, false);
					return;
				}
				else
				{
					Util.logError("ERROR: list of purchases is null");
				}

				break;
			case 1: // canceled
				state = 1;
				break;
			case 7: // owned
				state = 0;
				break;
			default:
				Util.logError("ERROR: " + billingResult.a());
				break;
		}

		// release purchase lock in offer mode
		if (getPurchaseMode() == 3)
			purchasing = false;
	}
	@Override
	public void dispose()
	{
		if (client != null)
		{

			client.c();
		}
	}
	/**
	 * Clears the previous outcome and marks purchasing. When client.d() is false the product is
	 * parked and products are queried again, so the flow starts later from finishPurchases;
	 * otherwise the flow starts here with product.productDetails.
	 */
	public void launchPurchase(final Product product)
	{

		state = -1;
		purchasing = true;
		pendingProduct = null;

		if (PurchaseStore.instance != null)
			activeListener = PurchaseStore.instance.purchaseCallback;

		if (client.d() == false)
		{
			pendingProduct = product;
			queryProducts();

			return;
		}

		List list = new ArrayList();

		list.add(com.android.billingclient.api.c_2.b_2.a().b(product.productDetails).a());

		com.android.billingclient.api.c_2 params = com.android.billingclient.api.c_2.a().b(list).a();

		com.android.billingclient.api.d_2 billingResult = client.e(activity, params);
		int code = billingResult.b();

		switch (code)
		{
			case 0: // success
				break;
			case 1: // canceled
				state = 1;
				break;
			case 4: // product is unavailable
				Util.logError("ERROR: product " + product.productId + " is unavailable");
				break;
			case 7: // owned
				state = 0;
				break;
			default:
				Util.logError("ERROR: " + billingResult.a());
				break;
		}

		// release purchase lock unless the billing flow was launched
		if (code != 0)
			purchasing = false;
	}
	/**
	 * Linear search by productId; null for unknown IDs. productId must not be null and products
	 * must already be set.
	 */
	Product findProduct(String productId)
	{

		for (int i = 0; i < products.length; i++)
		{

			if (productId.equals(products[i].productId))
				return products[i];
		}

		return null;
	}
	public int getState()
	{
		return state;
	}
	/**
	 * 0 without a PurchaseStore; this class treats 2 as store mode and 3 as offer mode.
	 */
	private int getPurchaseMode()
	{

		return (PurchaseStore.instance != null) ? PurchaseStore.instance.state : 0;
	}
	public boolean isPurchasing()
	{
		return purchasing;
	}


	/**
	 * purchasing stays true until the query chain or finishPurchases clears it.
	 */
	public void setProducts(Product[] products)
	{
		this.products = products;
		this.state = -1;
		purchasing = true;

		if (PurchaseStore.instance != null)
			this.listener = PurchaseStore.instance.openCallback;

		// start querying the list of products
		queryProducts();
	}
	enum PurchaseStatus
	{
		OK,
		UNKNOWN_PRODUCT,
		ALREADY_ACKNOWLEDGED,
		ACKNOWLEDGE_ERROR;
	}
	private class PurchaseResult
	{
		Purchase purchase;
		PurchaseStatus status;

		PurchaseResult(Purchase purchase,PurchaseStatus status)
		{
			this.purchase = purchase;
			this.status = status;
		}
	}
}
