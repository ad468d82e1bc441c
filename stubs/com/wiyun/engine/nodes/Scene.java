/* Stand-in for WiEngine's Scene (the engine is served by no registry): the root that the Director runs. */
package com.wiyun.engine.nodes;

public class Scene extends Layer {
}
