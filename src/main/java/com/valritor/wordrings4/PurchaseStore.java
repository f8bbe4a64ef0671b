/*
 * Drives a BillingManager through a small state machine. Products are registered while the store
 * is closed. open hands the catalog to the backend and enqueues this object with NetworkManager;
 * purchase does the same for a single item. run returns early while backend.isPurchasing.
 * Otherwise it leaves the queue and completes whichever operation the state names, treating a
 * backend result of 0 as success. Each callback field is cleared and the state reset before the
 * callback runs, so the callback may start a new operation. init must run first, because it
 * creates the backend and sets the static instance.
 */
package com.valritor.wordrings4;

// state: <0 unavailable, 0 closed, 1 open, 2 opening, 3 purchasing
class PurchaseStore implements Callback
{
	static PurchaseStore instance;
	BillingManager backend/*={null}*/;
	int state/*={0}*/;
	EntityList2 catalog;
	Product[] products;
	
	ItemsCallback openCallback;
	StringComparator itemsById;
	Level[] activeItems;
	Level[] type1Items;
	Level[] type2Items;
	
	Level pendingItem;
	EventListener purchaseCallback;
	
	ResultCallback consumeCallback;

	PurchaseStore()
	{
		this.backend/*={null}*/=null;
		this.state/*={0}*/=0;
		catalog=new EntityList2().self();
		products=new Product[0];
		this.openCallback/*={null}*/=null;
		itemsById=new StringComparator().reset();
		activeItems=new Level[0];
		type1Items=new Level[0];
		type2Items=new Level[0];
		this.pendingItem/*={null}*/=null;
		this.purchaseCallback/*={null}*/=null;
		this.consumeCallback/*={null}*/=null;
	}

	@Override
	public final void run()
	{
		if(backend.isPurchasing()){ return; }
		NetworkManager.remove(this);
		int t_result=backend.getState();
		if(state==2)
		{
			EntityList2 t_items=new EntityList2().self();
			EntityList2 t_type1Items=new EntityList2().self();
			EntityList2 t_type2Items=new EntityList2().self();
			EntityList2 t_available=new EntityList2().self();
			// On success every loaded item is indexed by productId and split by type. Items
			// flagged owned are reported as available, and their owned flag is then reset to
			// false.
			if(t_result==0)
			{
				SpriteCursor t_=catalog.iterator();
				while(t_.hasNext())
				{
					Level t_item=t_.next();
					if(t_item.loaded)
					{
						t_items.add(t_item);
						itemsById.put(t_item.productId,t_item);
						if(t_item.type==1){ t_type1Items.add(t_item); }
						if(t_item.type==2){ t_type2Items.add(t_item); }
						if(t_item.owned){ t_available.add(t_item); }
						t_item.owned=false;
					}
				}
				state=1;
			}else
			{
				SpriteCursor t_2=catalog.iterator();
				while(t_2.hasNext())
				{
					Level t_item2=t_2.next();
					if(t_item2.loaded && t_item2.owned){ t_available.add(t_item2); }
				}
				// On failure only loaded, owned items are reported, and the store returns to
				// closed, so open may be called again.
				state=0;
			}
			activeItems=t_items.toArray();
			type1Items=t_type1Items.toArray();
			type2Items=t_type2Items.toArray();
			ItemsCallback t_callback=openCallback;
			openCallback=null;
			t_callback.onResult(t_result,t_available.toArray());
		}else
		{
			if(state==3)
			{
				if(t_result==0)
				{
					Level t_item3=pendingItem;
					// A successful purchase of a type-2 item is marked granted, which is what the
					// state-4 branch later collects.
					if(t_item3.type==2){ t_item3.granted=true; }
				}
				state=1;
				EventListener t_callback2=purchaseCallback;
				purchaseCallback=null;
				t_callback2.onEvent(t_result,pendingItem);
			}else
			{
				if(state==4)
				{
					EntityList2 t_items2=new EntityList2().self();
					if(t_result==0)
					{
						for(Level t_item4: type2Items)
						{
							if(t_item4.granted){ t_items2.add(t_item4); }
						}
					}
					state=1;
					ResultCallback t_callback3=consumeCallback;
					consumeCallback=null;
					t_callback3.onResult2(t_result,t_items2.toArray());
				}else
				{
					Util.error("INTERNAL ERROR");
				}
			}
		}
	}
	public final PurchaseStore init()
	{
		PurchaseStore.instance=this;
		backend=new BillingManager();
		return this;
	}
	public final void registerProducts(String[] p_ids,int p_type)
	{
		// Registration is only allowed while closed, because open copies the catalog into products
		// once.
		if(state<0){ Util.error("Store unavailable"); }
		if(state!=0){ Util.error("Store already open"); }
		if(p_type!=1 && p_type!=2){ Util.error("Invalid product type"); }
		for(String t_id: p_ids)
		{
			Level t_item=new Level().init();
			t_item.productId=t_id;
			t_item.type=p_type;
			catalog.add(t_item);
		}
	}
	public final void purchase(Level p_item,EventListener p_callback)
	{
		if(state<0){ Util.error("Store unavailable"); }
		if(state==0){ Util.error("Store not open"); }
		if(state!=1){ Util.error("Store currently busy"); }
		pendingItem=p_item;
		purchaseCallback=p_callback;
		state=3;
		NetworkManager.enqueue(this);
		backend.launchPurchase(p_item);
	}
	public final Level findById(String p_id)
	{
		return itemsById.get(p_id);
	}
	public final Level[] getItems(int p_type)
	{
		if(p_type!=1 && p_type!=2){ Util.error("Invalid product type"); }
		if(p_type==1){ return type1Items; }
		return type2Items;
	}
	public final boolean isReady()
	{
		// States 2, 3 and 4 count as ready; isBusy below is true for 1, 3 and 4, so an open store
		// counts as busy but an opening one does not.
		return state>1;
	}
	public final boolean isBusy()
	{
		return state>0 && state!=2;
	}
	public final void open(ItemsCallback p_callback)
	{
		if(state<0){ Util.error("Store unavailable"); }
		if(state!=0){ Util.error("Store already open"); }
		products=new Product[catalog.size()];
		for(int t_i=0;t_i<catalog.size();t_i++)
		{
			// Catalog entries are Level objects stored in the Product array given to the backend.
			products[t_i]=catalog.get(t_i);
		}
		openCallback=p_callback;
		state=2;
		NetworkManager.enqueue(this);
		backend.setProducts(products);
	}
}
