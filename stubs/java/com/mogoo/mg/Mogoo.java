// Stand-in for the Mogoo SDK's platform type (the real SDK can't be had).
package com.mogoo.mg;

import com.mogoo.appserver.MGBaseAbstract;

public class Mogoo extends MGBaseAbstract {
}
