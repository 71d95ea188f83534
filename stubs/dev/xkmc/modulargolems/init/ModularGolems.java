// Stand-in for Modular Golems' main class: its registrate.
package dev.xkmc.modulargolems.init;

import com.tterrag.registrate.Registrate;

public class ModularGolems {
	public static final Registrate REGISTRATE = new Registrate("modulargolems");
}
