/*
 * Connects a PurchaseStore catalog to the game, forwarding store callbacks to the TileListener and
 * to the current screen cast to ResultListener. setListener must run first, because it creates the
 * catalog that the other methods use. A purchase asked for before the store is open is kept in
 * pendingId and retried from onResult2 when code 0 arrives.
 */
package com.valritor.wordrings4;

class StoreManager implements EventListener, ResultCallback, ItemsCallback{
TileListener listener=null;
PurchaseStore catalog=null;
String pendingId="";
boolean purchasePending=false;
boolean restorePending=false;

@Override
public final void onEvent( int type, Level level){
	dispatch(type, level, 1, "");
}

@Override
public final void onResult(int requestCode, Level[] items){
	// For code 0, each item passes through dispatch as result 0 with amount 1, and then the
	// unlocked category-2 items are sent to the listener.
	if(requestCode==0){

		for(int i=0;i<Util.length(items);++i){
			onEvent( 0, items[i]);
		}

		// collect the unlocked items of category 2
		Level[] inv=catalog.getItems(2);
		EntityList2 cache=new EntityList2().self();
		for(int i=0;i<Util.length(inv);++i){
			Level tilePurchase=inv[i];
			if(tilePurchase.isUnlocked())cache.add(tilePurchase);
		}
		if(listener!=null)listener.onTilesChanged(cache.toArray());
	}
	else{
		// Any other code ends whichever restore or purchase is pending with result 3 to the
		// current screen.
		ResultListener r=getDelegate();
		if(restorePending){
			restorePending=false;
			if(r!=null){
				r.onBatch( 3, new Level[]{});
			}
		}
		if(purchasePending){
			purchasePending=false;
			//purchase failed if here
			if(r!=null)r.onItem( 3, null, 0, "");
		}
	}
}

@Override
public final void onResult2(int requestCode, Level[] items){
	if(requestCode==0){
		if(listener!=null)listener.onTilesChanged(items);

		if(purchasePending){
			purchasePending=false;
			catalog.purchase(catalog.findById(pendingId), this);
		}

	}

	ResultListener r=getDelegate();
	if(r!=null)r.onBatch(requestCode, items);
}



public final StoreManager setListener(TileListener listener){
	this.listener=listener;
	catalog=new PurchaseStore().init();
	return this;
}

/**
 * Result 0 also notifies the listener; the current screen receives every result.
 */
public final void dispatch(int result, Level item,  int amount, String message){
	if(result==0 && listener!=null) listener.onTileSelected(item, amount);
	ResultListener rd=getDelegate();
	if(rd!=null) rd.onItem(result, item,  amount,  message);

}



public final void setProductIds(String[] productIds, int categoryFilter){
	catalog.registerProducts(productIds, categoryFilter);
}
public final ResultListener getDelegate(){
	LayeredScene gs=GameState.currentScreen;
	return gs!=null? Util.cast(ResultListener.class,gs) : null;
}

public final Level getProduct(String id){
	return catalog.findById(id);
}

public final void refresh(){
	catalog.open(this);
}
public final void purchase(String productId){
 	ResultListener r=getDelegate();
	// There are three cases. When ready, result 2 is reported and nothing is bought. When busy,
	// the product is bought at once, or -1 is reported for an unknown id. Otherwise the store is
	// opened first.
	if(catalog.isReady()){
		if(r!=null)r.onItem( 2, null, 0, "");
	}
	else if(catalog.isBusy()){
 		Level product=catalog.findById(productId);
		if(product!=null){
			catalog.purchase(product, this);
		}
		else{
			 if(r!=null)r.onItem( -1, null, 0, "");
			 Util.log("ERROR: product " + productId + " not found");
		}
	}
	// open the store first and purchase once it has loaded
	else{
		pendingId=productId;
		purchasePending=true;
		refresh();
	}
}




}
