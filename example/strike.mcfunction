# Two blasts: one thrown up with more power, one dropped in place.
summon tnt ~ ~10 ~ {Motion:[0.5,1,-0.5],fuse:40, explosion_power:8f}
summon tnt ~ ~5 ~ {fuse:20}
