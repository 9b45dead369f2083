-- Tables of AnalysisDao: each row holds one serialized bean in Object.
create table ItemBaseInfo(itemID text, Object blob);
create table QuShiFenXi(itemID text, device integer, Object blob);
create table GuanJianCiXiaoGuo(itemID text, device integer, Object blob);
create table FangKeFenXi(itemID text, device integer, Object blob);
