// Stand-in for Ars Nouveau's effects: what each does is the host's.
package com.hollingsworth.arsnouveau.setup.registry;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public class ModPotions {
	public static final Holder<MobEffect> HEX_EFFECT = Holder.of("ars_nouveau:hex", new MobEffect()),
			SHOCKED_EFFECT = Holder.of("ars_nouveau:shocked", new MobEffect()), SNARE_EFFECT = Holder.of("ars_nouveau:snared", new MobEffect());
}
