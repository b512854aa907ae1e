package app.cache;

public final class PriceCache {
	
	public static final PriceCache instance = null;

	/**
	 * Created when the class loads, and every caller shares this one instance.
	 */
	public static m.d.f0.a<Double> prices = new m.d.f0.a<>();
}
