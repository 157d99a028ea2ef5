// Stand-in for Facebook's ad SDK Ad: the type its listeners are handed.
package com.facebook.ads;

public interface Ad {
}
